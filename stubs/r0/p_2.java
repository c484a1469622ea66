// Stand-in for media3's audio sink listener: what the sink tells its renderer.
package r0;

public interface p_2 {
    void onAudioSinkError(Exception e);

    void onAudioTrackInitialized(m_2 config);

    void onAudioTrackReleased(m_2 config);

    void onSkipSilenceEnabledChanged(boolean enabled);

    /** Playback position advances from positionUs. */
    void f(long positionUs);

    /** The sink ran out of data. */
    void w(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /** The position jumped. */
    void i();

    /** Silence was skipped. */
    void C();

    /** Further notices (offload buffer, capabilities, volume) that a renderer may ignore. */
    void b();

    void B(int value);

    void F();

    void H(int value);

    void M(int value, float f);
}
