package app.playlist.ui;

import com.google.android.material.tabs.TabLayout;

/** The add playlist dialog's tabs: 0 Xtream login, 1 M3U link. */
final class PlaylistTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final AddPlaylistFragment host;

    PlaylistTabSelectedListener(AddPlaylistFragment host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(k3.f_2 tab) {
        // Xtream mode holds only when tab.b is 0. The flag is set before the fields are updated.
        host.xtremeMode = tab.b == 0;
        host.updateLoginFields();
    }
}
