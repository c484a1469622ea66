// Stand-in for Play Core's review service callback: turns the service's answer into task success or failure.
package review;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import reviewerrors.ReviewErrors;
import tasks.PendingTaskSource;

public class ReviewRequestCallback {
    public final InAppReviewClient client;
    private final PendingTaskSource failureSource;
    private final PendingTaskSource resultSource;

    /** failureSource is failed on an error answer; resultSource gets the review flow on success. */
    public ReviewRequestCallback(InAppReviewClient client, PendingTaskSource failureSource,
            PendingTaskSource resultSource) {
        this.client = client;
        this.failureSource = failureSource;
        this.resultSource = resultSource;
    }

    /** Called by the service: errorCode 0 means success, with the intent that launches the review flow. */
    public void onAnswer(int errorCode, PendingIntent reviewFlow) {
        InAppReviewClient.LOGGER.info("onAnswer(%d)", errorCode);
        if (errorCode == 0 && reviewFlow != null) {
            resultSource.task.succeed(reviewFlow);
            return;
        }
        int code = errorCode == 0 ? -100 : errorCode;
        String message = String.format(Locale.getDefault(), "Review Error(%d): %s", code,
                ReviewErrors.MESSAGES.containsKey(code)
                        ? ReviewErrors.MESSAGES.get(code) + " (" + ReviewErrors.CODE_NAMES.get(code) + ")"
                        : "");
        failureSource.task.fail(new InAppReviewException(new Status(code, message, null, null)));
    }
}
