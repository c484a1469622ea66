package utils;

import ib.player.models.AppInfoModel;

/** Facts about this build of the app. */
public final class AppUtils {
    /** This build's version code, as in the manifest. */
    public static final int VERSION_CODE = 1;

    private AppUtils() {
    }

    /** True when the media service offers a newer version than this build. */
    public static boolean isUpdateAvailable(AppInfoModel appInfo) {
        // No app info means no update; the offered code must be strictly greater.
        return appInfo != null && appInfo.getVersionCode() > VERSION_CODE;
    }

    /** This build runs on TVs and phones alike. */
    public static boolean isTvOnly() {
        // Always false.
        return false;
    }
}
