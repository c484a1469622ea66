// Stand-in for Play Core's review client: the app's package and its (absent here) review service connector.
package review;

import android.content.Context;

import common.ReviewLogger;
import reviewservice.ReviewServiceConnector;

public class InAppReviewClient {
    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");

    public final String packageName;
    /** Null when no Play Store is installed, as on this host. */
    public ReviewServiceConnector serviceConnector;

    public InAppReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
