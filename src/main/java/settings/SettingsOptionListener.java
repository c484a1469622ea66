package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import callbacks.OptionSelectedCallback;
import ib.player.base.BaseActivity;
import tasks.OnTaskCompleteListener;
import tasks.PendingTask;
import utils.AppUtils;

/**
 * The settings dialogs' choices, each stored where its row reads it back (kind = the setting: 0 layout,
 * 1 update, 3 live sort, 4 external player, 5 device type, 6 allow protocol, 7 live stream format,
 * 8 automatic update, 9 time format), and the review task's result (kind 2).
 */
public final class SettingsOptionListener implements OptionSelectedCallback, OnTaskCompleteListener {
    /**
     * Indexed by kind. Kinds 0, 1, 6 and 7 have their own branches, so their nulls are not read;
     * any kind that reaches the last branch needs a key here.
     */
    private static final String[] INT_KEYS = {null, null, null, "live_sort", "external_player", "device_type", null, null, "auto_update_mode", "time_format"};

    public final SettingsFragment settings;
    public final int kind;

    public SettingsOptionListener(SettingsFragment settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(int position) {
        SharedPreferences.Editor editor = ((SharedPreferences) settings.preferenceHelper.preferences).edit();
        if (kind == 0) {
            // Position 1 chooses the grid layout; any other position the list.
            editor.putBoolean("is_grid", position == 1);
        } else if (kind == 1) {
            // Without a newer version the choice does nothing; the return also skips apply, so
            // nothing is stored.
            if (AppUtils.isUpdateAvailable(settings.appInfo)) {
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.j().getPackageName())));
            }
            return;
        } else if (kind == 6) {
            editor.putBoolean("allow_protocol", position == 1);
        } else if (kind == 7) {
            // Position 0 is ts; every other position is m3u8.
            editor.putString("live_stream_format", position == 0 ? "ts" : "m3u8");
        } else {
            editor.putInt(INT_KEYS[kind], position);
        }
        // apply updates the in-memory preferences at once, so the next line already sees the new
        // time format.
        editor.apply();
        // Only the time format is pushed to the running activity right away.
        if (kind == 9) ((BaseActivity) settings.j()).applyTimeFormat();
    }

    /** The review request finished: thanks on success, otherwise the reason it could not run. */
    @Override
    public void onComplete(PendingTask task) {
        // A failure shows the unavailable text followed by the exception's message.
        String text = task.isSuccessful() ? settings.strings.getReview_thanks()
                : settings.strings.getReview_unavailable() + " " + task.getException().getMessage();
        Toast.makeText(settings.j(), text, Toast.LENGTH_LONG).show();
    }
}
