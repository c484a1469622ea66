package app.playlist.ui;

import android.view.View;

/** The no-connection dialog's retry: saves the playlist again, as the Add button does. */
final class RetryClickListener implements View.OnClickListener {
    final int kind;
    final AddPlaylistFragment host;

    RetryClickListener(int kind, AddPlaylistFragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // This reuses the Add button's handler with submitBtn as the view, so the same checks run
        // again.
        host.onClick(host.submitBtn);
    }
}
