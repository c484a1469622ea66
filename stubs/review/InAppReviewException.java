// Stand-in for Play Core's ReviewException: a failed review request, carrying its Status.
package review;

import com.google.android.gms.common.api.Status;

public class InAppReviewException extends Exception {
    private final Status status;

    public InAppReviewException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
