/*
 * Lists three actions for one playlist under its name, taking the labels from the activity's
 * words. Clicks are passed to a SettingsActionHandler of kind 0 bound to this dialog; the fields
 * must be set before w runs.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.SettingsAdapter;
import androidx.recyclerview.widget.RecyclerView;
import ib.player.R;
import ib.player.base.HeaderItem;
import ib.player.models.WordModels;
import ib.player.pages.playlist.PlaylistActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** A playlist's actions: open, edit, delete; a click goes to SettingsActionHandler kind 0. */
public class ConnectDialog extends androidx.fragment.app.m_2 {
    /**
     * Must be set before w, since the row labels come from its strings.
     */
    public PlaylistActivity activity;
    public String playlistName;
    public ConnectCallback callback;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_choice, container, false);
        WordModels strings = activity.strings;
        ((TextView) view.findViewById(R.id.tv_title)).setText(playlistName);
        SettingsAdapter adapter = new SettingsAdapter();
        // Row order fixes the positions the handler sees: 0 open, 1 edit, 2 delete.
        adapter.items = new ArrayList(Arrays.asList(new HeaderItem(strings.getOpen()), new HeaderItem(strings.getStr_edit_playlist()),
                new HeaderItem(strings.getDelete_playlist())));
        SettingsActionHandler handler = new SettingsActionHandler(0, this);
        // Only clicks act: the handler closes this dialog and runs a row's action on any event.
        adapter.listener = (item, position, clicked) -> (Boolean) clicked ? handler.handle(item, position, clicked) : null;
        ((RecyclerView) view.findViewById(R.id.choice_list)).setAdapter(adapter);
        return view;
    }
}
