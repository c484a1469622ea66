// Stand-in for media3's audio error event: kind 1 is an audio sink error, told to the dispatcher's listener.
package r0;

public class i_2 implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;

    public i_2(AudioEventDispatcher dispatcher, Exception error, int kind) {
        if (kind != 1) throw new IllegalArgumentException("Unknown audio error kind " + kind);
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
