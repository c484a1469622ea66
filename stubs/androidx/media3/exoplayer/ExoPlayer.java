// Stand-in for media3's ExoPlayer, a renderer: nothing is decoded; a played item's position follows the clock up to its duration.
package androidx.media3.exoplayer;

import android.os.SystemClock;

public class ExoPlayer {
    private long duration;
    private long startedAt;
    private boolean released;

    /** Starts playing an item of that length (ms) from its start. */
    public void play(String uri, long durationMs) {
        duration = durationMs;
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getDuration() {
        check();
        return duration;
    }

    public long getCurrentPosition() {
        check();
        return Math.min(duration, SystemClock.elapsedRealtime() - startedAt);
    }

    public void release() {
        released = true;
    }

    private void check() {
        if (released) throw new IllegalStateException("The player was released.");
    }
}
