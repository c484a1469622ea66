// Stand-in for media3's ffmpeg audio renderer, as its sink listener sees it: b sends its events, M and G are flags the sink sets.
package androidx.media3.decoder.ffmpeg;

import r0.AudioEventDispatcher;

public class c_2 {
    public final AudioEventDispatcher b;
    /** Set when the sink reports a position discontinuity. */
    public boolean M;
    /** Set when the sink reports skipped silence. */
    public boolean G;

    public c_2(AudioEventDispatcher b) {
        this.b = b;
    }
}
