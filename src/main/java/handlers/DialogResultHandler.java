package handlers;

import app.playlist.ui.PlaylistListener;
import settings.SettingsFragment;

/** Kind 25: the settings' add playlist dialog reported back, so it is closed and forgotten. */
public final class DialogResultHandler implements PlaylistListener {
    public final int kind;
    public final Object target;

    public DialogResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * saved is not looked at: the dialog is closed and dropped either way.
     */
    @Override
    public void onPlaylistResult(boolean saved) {
        SettingsFragment settings = (SettingsFragment) target;
        // Only touched while set, so a repeated result after it was forgotten does nothing.
        if (settings.addPlaylistDialog != null) settings.addPlaylistDialog.P(false, false);
        settings.addPlaylistDialog = null;
    }
}
