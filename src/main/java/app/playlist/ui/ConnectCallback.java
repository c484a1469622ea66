package app.playlist.ui;

/** What a ConnectDialog acts on: the playlist screen, the playlist's position and the playlist. */
public final class ConnectCallback {
    /**
     * These are a plain holder of final fields, set once.
     */
    public final Object owner;
    public final int position;
    public final Object item;

    public ConnectCallback(Object owner, int position, Object item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
}
