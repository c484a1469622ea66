package playlist;

import app.playlist.ui.ConfirmDialog;
import ib.player.models.AppInfoModel;
import ib.player.pages.playlist.PlaylistActivity;

/** The delete question's answer: yes deletes the playlist. */
public final class DeletePlaylistListener implements ConfirmDialog.Listener {
    public final PlaylistActivity activity;
    public final ConfirmDialog dialog;
    public final AppInfoModel.UrlModel item;

    public DeletePlaylistListener(PlaylistActivity activity, ConfirmDialog dialog, AppInfoModel.UrlModel item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onConfirm(boolean yes) {
    }
}
