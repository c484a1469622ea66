package util;

/** Player time labels and progress. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatDuration(long millis, boolean alwaysHours, boolean withMillis) {
        return "";
    }

    public static int progressPercent(long position, long duration) {
        return 0;
    }
}
