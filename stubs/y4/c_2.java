// Stand-in for the helper that finds an installed app for YouTube links: q is its package.
package y4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class c_2 {
    public final String q;

    public c_2(String q) {
        this.q = q;
    }

    /** The first app that opens vnd.youtube links, or null when none is installed. */
    public static c_2 w(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null) return new c_2(info.activityInfo.packageName);
        }
        return null;
    }
}
