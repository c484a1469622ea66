// Stand-in for AutoScrollHelper's scroller state: timing of an auto-scroll and its ramp curve.
package autoscroll;

public class ScrollState {
    public long startTime;
    /** When a stop was requested, or -1 while none is. */
    public long stopTime = -1L;
    /** Time of the last scroll step. */
    public long deltaTime;
    /** Ramp value (0..0.5) at the moment of the stop; ramp-down mirrors it. */
    public float stopValue = 0.5f;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Pixels per millisecond at full speed; the sign gives the direction. */
    public float targetVelocity;

    /**
     * Ramp value at time: rises 0 to 0.5 over rampUpDuration, then after a stop goes from
     * 1 - stopValue to 1 over rampDownDuration, so 4v(1 - v) rises to 1 and falls back to 0.
     */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * fraction(time - startTime, rampUpDuration);
        }
        return (1f - stopValue) + stopValue * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, int duration) {
        if (duration <= 0) {
            return 1f;
        }
        return Math.min(1f, Math.max(0f, elapsed / (float) duration));
    }
}
