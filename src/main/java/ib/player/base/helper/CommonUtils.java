package ib.player.base.helper;

import java.net.URL;

/** Reads credentials written into a URL as user info (http://user:password@host/...). */
public final class CommonUtils {
    private CommonUtils() {
    }

    private static String[] userInfo(String url) {
        try {
            String info = new URL(url.trim()).getUserInfo();
            return info == null || !info.contains(":") ? null : info.split(":", 2);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasCredentials(String url) {
        return userInfo(url) != null;
    }

    public static String getUsername(String url) {
        String[] info = userInfo(url);
        return info == null ? "" : info[0];
    }

    public static String getPassword(String url) {
        String[] info = userInfo(url);
        return info == null ? "" : info[1];
    }
}
