package ib.player.pages.playlist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import adapters.SettingsAdapter;
import androidx.leanback.widget.VerticalGridView;
import app.playlist.ui.AddPlaylistFragment;
import app.playlist.ui.PlaylistListener;
import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.base.BaseActivity;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.pages.MainActivity;

import java.util.List;

/** The app info's playlists plus a row to add one; clicks and focus go to SettingsActionHandler kind 4. */
public class PlaylistActivity extends BaseActivity implements PlaylistListener {
    public List playlists;
    public boolean isHome;
    /**
     * Stays -1 unless opened from home with is_home; then it holds the stored selected portal
     * index.
     */
    public int currentPosition = -1;
    public AppInfoModel.UrlModel selectedPlaylist;
    public int focusedPosition;
    public SettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        isHome = getIntent().getBooleanExtra("is_home", false);
        if (isHome) currentPosition = AppHelper.getSelectedPortalIndex(this);
        ((TextView) findViewById(R.id.tv_title)).setText(strings.getChange_playlist());
        adapter = new SettingsAdapter();
        adapter.addLabel = "+ " + strings.getAdd_playlist();
        adapter.listener = new SettingsActionHandler(4, this);
        VerticalGridView list = findViewById(R.id.playlist_list);
        list.setNumColumns(3);
        list.setAdapter(adapter);
        onPlaylistResult(false);
    }

    /** The add / edit dialog is done: the list shows the app info's playlists again. */
    @Override
    public void onPlaylistResult(boolean saved) {
        appInfo = new PreferenceHelper(this, 0).getAppInfo();
        // With no stored app info an empty model stands in, so playlists comes from its result.
        if (appInfo == null) appInfo = new AppInfoModel();
        playlists = appInfo.getResult();
        // The adapter shares this list, so indexOf in loadPlaylist finds a clicked entry's
        // position among the rows shown.
        adapter.items = playlists;
        adapter.notifyChanged();
    }

    /** Opens the add dialog, or the edit dialog of the playlist at position (-1 = new). */
    public void showPlaylistDialog(int position) {
        AddPlaylistFragment dialog = new AddPlaylistFragment();
        dialog.context = this;
        dialog.playlistListener = this;
        // -1 opens the add dialog; any other value edits the playlist at that position.
        dialog.editPosition = position;
        dialog.S(getSupportFragmentManager(), "fragment_add");
    }

    /** Remembers the choice as the selected playlist, then loads it. */
    @Override
    public void loadPlaylist(AppInfoModel.UrlModel url) {
        ((SharedPreferences) new PreferenceHelper(this, 0).preferences).edit().putInt("selected_portal", playlists.indexOf(url)).apply();
        // selected_portal is written before the load starts, and is -1 when url is not in
        // playlists; apply writes it in the background.
        super.loadPlaylist(url);
    }

    /** The playlist loaded: the main screen starts again on it. */
    @Override
    public void onRefreshRequested(boolean refreshable) {
        hideLoader();
        // CLEAR_TOP clears the screens above an existing main screen so it starts again on the new
        // playlist; finish removes this screen too.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void showLoader() {
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.loader).setVisibility(View.GONE);
    }
}
