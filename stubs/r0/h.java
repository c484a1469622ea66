// Stand-in for media3's audio track event: kind 0 says the track was initialized, kind 1 released.
package r0;

public class h implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final m_2 config;
    private final int kind;

    public h(AudioEventDispatcher dispatcher, m_2 config, int kind) {
        if (kind != 0 && kind != 1) throw new IllegalArgumentException("Unknown audio track event " + kind);
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            dispatcher.listener.onAudioTrackInitialized(config);
        } else {
            dispatcher.listener.onAudioTrackReleased(config);
        }
    }
}
