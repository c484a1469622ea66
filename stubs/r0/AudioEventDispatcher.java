// Stand-in for media3's audio renderer event dispatcher: events posted on handler q reach listener.
package r0;

import android.os.Handler;

public class AudioEventDispatcher {
    public final Handler q;
    public final Listener listener;

    /** Without a listener there is no one to tell, so q is null too. */
    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.q = listener == null ? null : handler;
        this.listener = listener;
    }

    public interface Listener {
        void onPositionAdvancing(long positionUs);

        void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

        void onAudioSinkError(Exception e);

        void onAudioTrackInitialized(m_2 config);

        void onAudioTrackReleased(m_2 config);

        void onSkipSilenceEnabledChanged(boolean enabled);
    }
}
