package callbacks;

import app.playlist.ui.AddPlaylistFragment;

/** Kind 4: the saved-playlist dialog closed, so the add dialog closes and tells its host the playlist was saved. */
public final class PlaylistDialogCallback {
    public final int kind;
    public final Object target;

    public PlaylistDialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * P runs before the host hears saved = true. A host without a playlistListener is not told.
     */
    public void onClick(int which) {
        AddPlaylistFragment fragment = (AddPlaylistFragment) target;
        fragment.P(false, false);
        if (fragment.playlistListener != null) fragment.playlistListener.onPlaylistResult(true);
    }
}
