package license;

import ib.player.models.AppInfoModel;

/** The device's licence, as the media service last reported it. */
public final class LicenseUtils {
    /** Set from each login answer the app receives. */
    static boolean activated;

    private LicenseUtils() {
    }

    public static boolean isActivated() {
        return activated;
    }

    public static boolean isLicenseActive(AppInfoModel appInfo) {
        // A null app info counts as not activated.
        return appInfo != null && appInfo.isActivated();
    }

    /** Records the licence state of a login answer. */
    public static void update(AppInfoModel appInfo) {
        // Each answer overwrites the previous state; a null answer clears activation.
        activated = isLicenseActive(appInfo);
    }
}
