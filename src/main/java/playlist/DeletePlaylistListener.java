/*
 * Acts on the answer to the delete question. On yes it removes the playlist entry from the
 * activity's app info, stores the changed app info, and asks the media service to delete the
 * playlist, keyed by device id and playlist id. It then tells the activity through
 * onPlaylistResult(false).
 */
package playlist;

import api.ApiClient;
import app.playlist.ui.ConfirmDialog;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.pages.playlist.PlaylistActivity;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/** The delete question's answer: yes removes the playlist from the app info, the stored copy and the media service. */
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
        // A no answer changes nothing, either locally or at the service.
        if (!yes) return;
        PreferenceHelper helper = new PreferenceHelper(activity, 0);
        // The entry is removed and stored before the request is sent, and the callback ignores
        // both outcomes. So the local list loses the playlist even if the service call fails.
        activity.appInfo.getResult().remove(item);
        helper.setAppInfo(activity.appInfo);
        Map<String, String> playlist = new HashMap<>();
        playlist.put("mac_address", helper.getDeviceId());
        playlist.put("id", item.getId());
        ApiClient.getService(ApiClient.MEDIA_SERVICE_URL).deletePlaylist(playlist).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            }
        });
        // This runs right after the request is queued, without waiting for the service's answer.
        activity.onPlaylistResult(false);
    }
}
