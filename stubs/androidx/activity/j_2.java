// Stand-in for androidx ComponentActivity: back with nothing left to pop runs the platform's back through DispatchTask 14.
package androidx.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchTask;

public class j_2 extends Activity {
    @Override
    public void onBackPressed() {
        // Posted; androidx handles back at once.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(14, this));
    }

    /** The platform's own back: finishes the activity. */
    public static void i(j_2 activity) {
        activity.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
