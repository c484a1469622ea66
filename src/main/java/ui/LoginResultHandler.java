package ui;

import ib.player.base.BaseActivity;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import license.LicenseUtils;

/** Takes the media service's login answer for an activity (kind 20). */
public final class LoginResultHandler {
    public final int kind;
    public final Object target;

    public LoginResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * An answer becomes the app info: stored, set on the activity, then checked by onAppInfoLoaded.
     * No answer retries the login (by recreating the activity) up to three times, then falls back to
     * the stored app info, or tells the user when there is none.
     */
    public void onResult(Object answer) {
        // target must be a BaseActivity.
        BaseActivity activity = (BaseActivity) target;
        PreferenceHelper helper = new PreferenceHelper(activity, 0);
        AppInfoModel appInfo = (AppInfoModel) answer;
        if (appInfo == null) {
            // retryCount is static, so it survives recreate and counts every retry; it is not
            // reset here.
            if (BaseActivity.retryCount < 3) {
                BaseActivity.retryCount++;
                // The return stops the old instance from going on; the new instance logs in again.
                activity.recreate();
                return;
            }
            // After three retries the stored copy is used, without storing it again or updating
            // the license.
            appInfo = helper.getAppInfo();
            if (appInfo == null) {
                activity.showMessage("", 0, activity.strings.getCheck_internet());
                return;
            }
        } else {
            // Only a fresh answer is stored and passed to LicenseUtils.
            helper.setAppInfo(appInfo);
            LicenseUtils.update(appInfo);
        }
        // Set before onAppInfoLoaded so the callback can read it.
        activity.appInfo = appInfo;
        activity.onAppInfoLoaded(appInfo);
    }
}
