package app.playlist.ui;

import android.view.View;

/** The add playlist dialog's cancel button: closes it and tells the host nothing was saved. */
final class CancelClickListener implements View.OnClickListener {
    final int kind;
    final AddPlaylistFragment host;

    CancelClickListener(int kind, AddPlaylistFragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // P runs before the host is told. A host without a playlistListener is not told at all.
        host.P(false, false);
        if (host.playlistListener != null) host.playlistListener.onPlaylistResult(false);
    }
}
