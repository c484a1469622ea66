package ib.player.base;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
        appInfo = new PreferenceHelper(this, 0).getAppInfo();
        strings = AppHelper.loadWords(this);
    }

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
        currentPortal = url;
        showLoader();
        Portal.load(url, () -> onRefreshRequested(true), this::onPortalFailed);
    }

    private void onPortalFailed() {
        hideLoader();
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
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(strings.getOk(), null).show();
    }
}
