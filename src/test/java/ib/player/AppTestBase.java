/*
 * Gives every test class that extends it a common @Before step and static helpers. guard resets
 * static app state before each test. The helpers start local HTTP servers from stub files, store
 * app info in preferences, launch MainActivity, and step Robolectric's main looper. mediaService()
 * replaces the media service property that guard set.
 */
package ib.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import ib.player.base.BaseActivity;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.pages.MainActivity;
import ib.player.app.MyApp;
import mediaservice.MediaServiceServer;
import portal.PortalServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up: the exit guard, a login that fails at once, and helpers to drive the running app. */
public abstract class AppTestBase {
    @Before
    public void guard() {
        ExitGuard.install();
        System.setProperty("media.service.url", "http://127.0.0.1:1/");
        // These values are static, so each test sets them again rather than inheriting another
        // test's values.
        BaseActivity.retryCount = 3;
        MyApp.reset();
    }

    public static PortalServer portal() throws Exception {
        // The caller owns the started server and must stop it.
        PortalServer portal = new PortalServer(Paths.get("stubs/portal/catalogue.json"));
        portal.start();
        return portal;
    }

    /** A playlist of the portal's demo account, as the media service lists it. */
    public static String demoPlaylist(PortalServer portal, String id) {
        // The parts are joined by concatenation, so an id holding a quote would break the JSON,
        // and the path is appended to portal.url() with no separator.
        return "{\"id\":\"" + id + "\",\"name\":\"Demo\",\"url\":\"" + portal.url() + "get.php?username=demo&password=demo\"}";
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static MediaServiceServer mediaService() throws Exception {
        MediaServiceServer server = new MediaServiceServer(Paths.get("stubs/mediaservice/accounts.json"), "http://127.0.0.1:1");
        server.start();
        // Replaces the property set in guard.
        System.setProperty("media.service.url", server.url());
        return server;
    }

    /** Stores an app info (JSON of the media service's answer) as the app's own. */
    public static AppInfoModel storeAppInfo(String json) {
        AppInfoModel appInfo = new Gson().fromJson(json, AppInfoModel.class);
        new PreferenceHelper(context(), 0).setAppInfo(appInfo);
        return appInfo;
    }

    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once after setup so work posted during creation has run before the caller looks.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting network answers arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds of 25 ms, about 5 s, without failing, so callers assert
        // afterwards if the condition matters.
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(25);
            idle();
        }
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed also yields null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts shown under a view, in order, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view hides its whole subtree. Every TextView adds its text and a "|", even when
        // the text is empty.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) out.append(texts(((ViewGroup) view).getChildAt(index)));
        }
        return out.toString();
    }
}
