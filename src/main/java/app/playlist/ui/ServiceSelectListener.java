/*
 * Handles picks from the service spinner on the add-playlist form. It shows the picked service's
 * title in the URL and name fields, keeps its URL as the URL field's tag, and switches the form to
 * Xtream mode.
 */
package app.playlist.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import ib.player.models.AppInfoModel;

import java.util.List;

final class ServiceSelectListener implements AdapterView.OnItemSelectedListener {
    final AddPlaylistFragment host;

    public ServiceSelectListener(AddPlaylistFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        List services = host.services;
        if (services == null || services.isEmpty()) return;
        AppInfoModel.ServiceModel selected = (AppInfoModel.ServiceModel) host.services.get(position);
        String title = selected.getTitle();
        String url = selected.getUrl();
        host.urlEdt.setText(title);
        // submitPlaylist later sends this tag in place of the title shown in the field.
        host.urlEdt.setTag(url);
        EditText nameField = host.playlistNameEdt;
        if (nameField != null) {
            nameField.setText(title);
        }
        host.xtremeMode = true;
        host.updateLoginFields();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
