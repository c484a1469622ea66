package sync;

import android.content.Context;

import ib.player.base.BaseActivity;
import ib.player.models.AppInfoModel;

/** Makes the activity that changed the stored app info hold the same copy. */
public final class AppInfoSync {
    private AppInfoSync() {
    }

    public static void syncAppInfo(AppInfoModel appInfo, Context context) {
        // Any other context, such as the application, is left unchanged.
        if (context instanceof BaseActivity) ((BaseActivity) context).appInfo = appInfo;
    }
}
