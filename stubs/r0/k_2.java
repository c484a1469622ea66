// Stand-in for media3's skip-silence event: tells the dispatcher's listener the new setting.
package r0;

public class k_2 implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final boolean enabled;

    public k_2(AudioEventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
