/*
 * Carries one playlist save through two steps. A ValidationCallback calls onValidated with the
 * result of the server check. On a pass, this task posts the device id, playlist id, name and URL
 * to the media service. As its own Retrofit callback, it then passes the answer and the kind it
 * was created with to the AddPlaylistFragment's onSaveResult.
 */
package tasks;

import android.widget.Toast;

import api.ApiClient;
import app.playlist.ui.AddPlaylistFragment;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.DataRequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/** Saves a checked playlist at the media service and hands the answer to the dialog's onSaveResult. */
public final class PlaylistSaveTask implements Callback<DataRequestBody> {
    public final AddPlaylistFragment fragment;
    /**
     * Handed back unchanged with every result, so the fragment can tell which kind of save
     * finished.
     */
    public final int kind;
    public final String playlistId;

    public PlaylistSaveTask(AddPlaylistFragment fragment, int kind, String playlistId) {
        this.fragment = fragment;
        this.kind = kind;
        this.playlistId = playlistId;
    }

    /** valid false tells the user the URL is invalid; true sends the save. */
    public void onValidated(boolean valid) {
        if (!valid) {
            // An invalid playlist only shows a toast; nothing is sent, and onSaveResult is not
            // called.
            Toast.makeText(fragment.context, fragment.wordModels.getInvalid_url(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> playlist = new HashMap<>();
        // The device id is read from preferences at send time. The name and URL are read from the
        // fragment's fields at that moment too.
        playlist.put("mac_address", new PreferenceHelper(fragment.context, 0).getDeviceId());
        playlist.put("id", playlistId);
        playlist.put("name", fragment.playlistName);
        playlist.put("url", fragment.playlistUrl);
        // The task itself is passed as the callback, so one instance serves one request.
        ApiClient.getService(ApiClient.MEDIA_SERVICE_URL).savePlaylist(playlist).enqueue(this);
    }

    @Override
    public void onResponse(Call<DataRequestBody> call, Response<DataRequestBody> response) {
        fragment.onSaveResult(response.body(), kind);
    }

    @Override
    public void onFailure(Call<DataRequestBody> call, Throwable throwable) {
        // A failed call reaches the fragment as a null body, just as a response without a body
        // does.
        fragment.onSaveResult(null, kind);
    }
}
