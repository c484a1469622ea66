// Stand-in for Play Core's logger: tagged messages written through android.util.Log under "PlayCore".
package common;

import android.util.Log;

import java.util.Locale;

public class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    /** Formats the message with its arguments (if any) and prefixes it with the tag. */
    public static String format(String tag, String message, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return tag + " : " + message;
    }
}
