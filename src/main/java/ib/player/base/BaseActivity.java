package ib.player.base;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextClock;

import androidx.appcompat.app.AppCompatActivity;

import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;

/** The app's activities: the stored app info, the words, and loading a playlist's portal. */
public abstract class BaseActivity extends AppCompatActivity {
    /** True while the menu's "reload" runs. */
    public static boolean reloading = false;
    /** Failed logins in a row; the login is retried while it is small. */
    public static int retryCount = 0;
    public AppInfoModel appInfo;
    public WordModels strings;
    /** The playlist loaded last, which reloadPortal loads again. */
    public AppInfoModel.UrlModel currentPortal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; later changes to the stored app info are not seen here.
        appInfo = new PreferenceHelper(this, 0).getAppInfo();
        strings = AppHelper.loadWords(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This runs after each setContentView, so the clock in every new layout gets the format.
        applyTimeFormat();
    }

    /** Shows the screen's clock, when it has one, in the Settings' time format (time_format 0 12-hour, 1 24-hour). */
    public void applyTimeFormat() {
        TextClock clock = findViewById(R.id.text_clock);
        String format = ((SharedPreferences) new PreferenceHelper(this, 0).preferences).getInt("time_format", 0) == 1 ? "HH:mm" : "hh:mm a";
        if (clock != null) {
            // Both patterns are set alike, so the system's 24-hour setting cannot override the
            // Settings choice.
            clock.setFormat12Hour(format);
            clock.setFormat24Hour(format);
        }
    }

    /**
     * Hooks for the screens to override; here they do nothing.
     */
    public void onRefreshRequested(boolean refreshable) {
    }

    public void showLoader() {
    }

    public void hideLoader() {
    }

    public void openSelectedPortal() {
    }

    public void onUiReady() {
    }

    public void onRequestBodyReady(DataRequestBody requestBody) {
    }

    public void onAppInfoLoaded(AppInfoModel appInfoModel) {
    }

    /** Loads the playlist's portal with the loader shown, then asks the screen to refresh. */
    public void loadPlaylist(AppInfoModel.UrlModel url) {
        // Stored before loading, so a reload after a failure tries the same playlist.
        currentPortal = url;
        showLoader();
        // On success the loader is left to onRefreshRequested; only failure hides it here.
        Portal.load(url, () -> onRefreshRequested(true), this::onPortalFailed);
    }

    private void onPortalFailed() {
        hideLoader();
        // Clears the flag, so a failed reload does not leave the menu thinking one is running.
        reloading = false;
        showMessage("", 0, strings.getCheck_internet());
    }

    /** Loads the current playlist again, or the chosen one when none was loaded. */
    public void reloadPortal() {
        if (currentPortal != null) {
            loadPlaylist(currentPortal);
        } else {
            openSelectedPortal();
        }
    }

    public void showMessage(String title, int code, String message) {
        // The OK button only closes the message.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(strings.getOk(), null).show();
    }
}
