// Stand-in for media3's position-advancing event: tells the dispatcher's listener.
package r0;

public class j_2 implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final long positionUs;

    public j_2(AudioEventDispatcher dispatcher, long positionUs) {
        this.dispatcher = dispatcher;
        this.positionUs = positionUs;
    }

    @Override
    public void run() {
        dispatcher.listener.onPositionAdvancing(positionUs);
    }
}
