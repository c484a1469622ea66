// Stand-in for a Crashlytics core job: kind 14 writes a log message; other kinds do nothing.
package A;

import android.util.Log;

public class o_2 implements Runnable {
    private final int kind;
    private final String message;

    /** core is the crash-log core the job belongs to; logging does not need it. */
    public o_2(Object core, int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind == 14) {
            Log.i("CrashLog", message);
        }
    }
}
