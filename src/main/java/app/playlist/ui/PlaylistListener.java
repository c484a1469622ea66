package app.playlist.ui;

/** The host of an add / edit playlist dialog: told when the dialog is done, saved or not. */
public interface PlaylistListener {
    /**
     * saved is true after the playlist was saved, and false on cancel or back.
     */
    void onPlaylistResult(boolean saved);
}
