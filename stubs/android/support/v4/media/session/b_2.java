// Stand-in for OkHttp's task logging helpers: log lines for task runs and duration formatting.
package android.support.v4.media.session;

import app.dispatch.Task;
import app.dispatch.TaskItem;
import app.dispatch.TaskQueue;

import java.util.Locale;
import java.util.logging.Level;

public final class b_2 {
    private b_2() {
    }

    /** Logs "item task: message" at FINE. */
    public static void a(Task task, TaskItem item, String message) {
        TaskQueue.logger.log(Level.FINE, item + " " + task + ": " + message);
    }

    /** Formats a duration in nanoseconds as a right-aligned value in s, ms or µs. */
    public static String m(long nanos) {
        long abs = Math.abs(nanos);
        if (abs >= 999_500_000L) {
            return String.format(Locale.US, "%6d s ", Math.round(nanos / 1e9));
        }
        if (abs >= 999_500L) {
            return String.format(Locale.US, "%6d ms", Math.round(nanos / 1e6));
        }
        return String.format(Locale.US, "%6d µs", Math.round(nanos / 1e3));
    }
}
