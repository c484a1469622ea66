package util;

import java.util.Locale;

/** Player time labels and progress. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** "m:ss", or "h:mm:ss" from an hour on or when alwaysHours; withMillis adds ".mmm". */
    public static String formatDuration(long millis, boolean alwaysHours, boolean withMillis) {
        // Example: 3 725 500 ms is 3725 s, giving "1:02:05", or "1:02:05.500" with millis.
        long seconds = millis / 1000;
        String text = seconds >= 3600 || alwaysHours
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        return withMillis ? text + String.format(Locale.US, ".%03d", millis % 1000) : text;
    }

    /** The percent of duration that position has reached; 0 without a duration. */
    public static int progressPercent(long position, long duration) {
        // Multiplies before dividing to keep precision: 30 000 of 120 000 gives 25. A position
        // past duration gives over 100.
        return duration <= 0 ? 0 : (int) (position * 100 / duration);
    }
}
