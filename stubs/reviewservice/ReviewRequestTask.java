// Stand-in for Play Core's review request task: sends one review request through the connector.
package reviewservice;

import android.os.RemoteException;

import review.InAppReviewClient;
import review.ReviewRequestCallback;
import tasks.PendingTaskSource;

public class ReviewRequestTask implements Runnable {
    private final ReviewServiceConnector connector;
    private final PendingTaskSource failureSource;
    private final PendingTaskSource resultSource;
    private final ReviewRequestCallback callback;

    /**
     * failureSource is failed if the request cannot be sent; resultSource is the task the caller
     * waits on (no request is sent once it has finished). The callback completes them on the answer.
     */
    public ReviewRequestTask(ReviewServiceConnector connector, PendingTaskSource failureSource,
            PendingTaskSource resultSource, ReviewRequestCallback callback) {
        this.connector = connector;
        this.failureSource = failureSource;
        this.resultSource = resultSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (resultSource.task.isComplete()) {
            return;
        }
        try {
            String packageName = callback.client.packageName;
            InAppReviewClient.LOGGER.info("requestReview (%s)", packageName);
            connector.send(packageName, callback);
        } catch (RemoteException | RuntimeException e) {
            failureSource.task.fail(e);
        }
    }
}
