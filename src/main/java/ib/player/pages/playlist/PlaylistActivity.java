package ib.player.pages.playlist;

import ib.player.base.BaseActivity;
import ib.player.models.AppInfoModel;

import java.util.ArrayList;
import java.util.List;

/** The playlists of the app info plus a row to add one. */
public class PlaylistActivity extends BaseActivity {
    public List playlists = new ArrayList();
    public boolean isHome;
    public int currentPosition = -1;
    public AppInfoModel.UrlModel selectedPlaylist;
    public int focusedPosition;

    /** Opens the add dialog, or the edit dialog of the playlist at position (-1 = new). */
    public void showPlaylistDialog(int position) {
    }
}
