// Stand-in for media3's assertions and log: d checks an argument, p logs an error.
package k0;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void d(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void p(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
