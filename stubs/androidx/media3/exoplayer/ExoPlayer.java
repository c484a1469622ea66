// Stand-in for media3's ExoPlayer, a renderer: no decoding; it reports duration and a clock-driven position.
package androidx.media3.exoplayer;

public class ExoPlayer {
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
