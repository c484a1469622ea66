// Stand-in for Play Core's service connection: the review service plus the handler requests run on.
package reviewservice;

import android.os.Handler;
import android.os.RemoteException;

import review.ReviewRequestCallback;

public class ReviewServiceConnector {
    /** The review service on the other side of the connection. */
    public interface ReviewService {
        /** Asks for a review flow for the package; the answer goes to the callback. */
        void requestReview(String packageName, ReviewRequestCallback callback) throws RemoteException;
    }

    private final Handler handler;
    private final ReviewService service;

    public ReviewServiceConnector(Handler handler, ReviewService service) {
        this.handler = handler;
        this.service = service;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Sends a review request for the package to the service. */
    public void send(String packageName, ReviewRequestCallback callback) throws RemoteException {
        service.requestReview(packageName, callback);
    }
}
