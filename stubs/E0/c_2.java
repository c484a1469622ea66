// Stand-in for media3's buffer event: kind 1 is an audio underrun, told to the dispatcher's listener.
package E0;

import r0.AudioEventDispatcher;

public class c_2 implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final int bufferSize;
    private final long bufferSizeMs;
    private final long elapsedSinceLastFeedMs;

    public c_2(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        if (kind != 1) throw new IllegalArgumentException("Unknown buffer event " + kind);
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
