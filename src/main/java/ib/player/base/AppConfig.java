package ib.player.base;

import android.content.Context;

import ib.player.base.helper.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** What the media-service login sends, from the stored settings; each value falls back to a default, never null. */
public final class AppConfig {
    public static String username = "";
    public static String password = "";
    public static String requestPath = "";
    public static String requestHeader = "";

    private AppConfig() {
    }

    /**
     * Null or malformed data gives an empty object, so every optString below falls back to its
     * default.
     */
    private static JSONObject parse(String data) {
        try {
            return new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /** The header names this app to the service. */
    public static void loadConfig(String data, Context context, PreferenceHelper helper) {
        // Without a header in data, the package name is sent.
        requestHeader = parse(data).optString("header", context.getPackageName());
    }

    /** The account is this device unless other credentials are stored. */
    public static void loadCredentials(String data, PreferenceHelper helper) {
        JSONObject json = parse(data);
        // Without stored credentials, the device id is the username and the password is empty.
        username = json.optString("username", helper.getDeviceId());
        password = json.optString("password", "");
    }

    /** The login path on the media service. */
    public static void loadServer(String data, PreferenceHelper helper) {
        // Without a path in data, api/device/login is used.
        requestPath = parse(data).optString("path", "api/device/login");
    }
}
