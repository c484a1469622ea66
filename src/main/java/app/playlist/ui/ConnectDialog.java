package app.playlist.ui;

import ib.player.pages.playlist.PlaylistActivity;

/** A playlist's actions: open, edit, delete (clicks to SettingsActionHandler kind 0). */
public class ConnectDialog extends androidx.fragment.app.m_2 {
    public PlaylistActivity activity;
    public String playlistName;
    public ConnectCallback callback;
}
