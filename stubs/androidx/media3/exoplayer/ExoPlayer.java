// Stand-in for media3's ExoPlayer, a renderer: nothing is decoded; a played item's position follows the clock up to its
// duration, if it has one (a live item has none).
package androidx.media3.exoplayer;

import android.os.SystemClock;

public class ExoPlayer {
    /** The item played. */
    public String uri;
    private long duration;
    private long startedAt;
    private boolean released;

    /** Starts playing an item of that length (ms) from its start. */
    public void play(String uri, long durationMs) {
        this.uri = uri;
        duration = durationMs;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void seekTo(long positionMs) {
        startedAt = SystemClock.elapsedRealtime() - positionMs;
    }

    public long getDuration() {
        check();
        return duration;
    }

    public long getCurrentPosition() {
        check();
        long played = SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(duration, played) : played;
    }

    public void release() {
        released = true;
    }

    private void check() {
        if (released) throw new IllegalStateException("The player was released.");
    }
}
