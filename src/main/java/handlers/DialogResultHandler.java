package handlers;

import app.playlist.ui.PlaylistListener;

/** Kind 25: the settings' add playlist dialog reported back. */
public final class DialogResultHandler implements PlaylistListener {
    public final int kind;
    public final Object target;

    public DialogResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPlaylistResult(boolean saved) {
    }
}
