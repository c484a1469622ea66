/*
 * Receives the answer to a playlist's server check and reports pass or fail to the
 * PlaylistSaveTask through onValidated, which sends the save only on a pass.
 */
package network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tasks.PlaylistSaveTask;

/** A playlist's server check: mode 1 passes when the Xtream login is accepted, mode 0 when the server answers at all. */
public final class ValidationCallback implements Callback {
    public final PlaylistSaveTask task;
    public final int mode;

    public ValidationCallback(PlaylistSaveTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Mode 0 never reads the body, so any answer counts as a pass, even one with an error
        // status.
        if (mode == 0) {
            task.onValidated(true);
            return;
        }
        // The check passes only when the body has a user_info object whose auth field reads 1; a
        // null body or a missing field fails it.
        JsonObject body = (JsonObject) response.body();
        boolean accepted = body != null && body.has("user_info") && body.getAsJsonObject("user_info").has("auth")
                && body.getAsJsonObject("user_info").get("auth").getAsInt() == 1;
        task.onValidated(accepted);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Under either mode, a failed call is reported as not valid.
        task.onValidated(false);
    }
}
