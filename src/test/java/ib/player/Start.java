/*
 * Runs one test that prints what the app shows rather than asserting. It starts the portal server
 * and sets the media service URL, then builds MainActivity and prints its menu, current tab and
 * visible texts, and writes a screenshot. It starts the media service only after that. It then
 * idles the main looper until a toast appears, the app's exit is caught, or 200 steps pass, and
 * prints the outcome before stopping both servers.
 */
package ib.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ib.player.pages.MainActivity;
import ib.player.pages.TabItem;
import mediaservice.MediaServiceServer;
import portal.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/** The app's start on this host: the stand-in servers, then MainActivity, what it shows, and what it does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-television")
public class Start {
    @Test
    public void start() throws Exception {
        // Installed first, so an exit from app code raises Exited instead of ending the JVM.
        ExitGuard.install();
        PortalServer portal = new PortalServer(Paths.get("stubs/portal/catalogue.json"));
        portal.start();
        // The portal URL's trailing slash is removed before it is passed on.
        MediaServiceServer mediaService = new MediaServiceServer(Paths.get("stubs/mediaservice/accounts.json"), portal.url().replaceAll("/$", ""));
        System.setProperty("media.service.url", mediaService.url());
        System.out.println("Media service stand-in at " + mediaService.url() + ", portal stand-in at " + portal.url());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder menu = new StringBuilder();
        // Each item is cast to TabItem, so an item of any other type throws ClassCastException.
        for (Object item : activity.gridAdapter.items) menu.append(((TabItem) item).title).append(" | ");
        System.out.println("Menu: " + menu);
        System.out.println("Current tab: " + activity.currentTab + " (" + activity.getCurrentFragment().getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        System.out.println("Visible texts: " + texts(root, new StringBuilder()));
        // An explicit measure and layout at the qualifiers' 1280×720 gives draw laid-out views,
        // and NATIVE graphics mode makes the bitmap hold real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The target directory must already exist, or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        mediaService.start();

        boolean exited = false;
        // At most 200 rounds of 50 ms, about 10 s, and the loop ends early on a toast or on the
        // exit flag.
        for (int step = 0; step < 200 && !exited && ShadowToast.getLatestToast() == null; step++) {
            Thread.sleep(50);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ExitGuard.Exited e) {
                // Exited comes out of idle when app code called System.exit during posted work.
                exited = true;
            }
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
        System.out.println(exited ? "The app called System.exit (account expired)." : "The app is still running.");
        mediaService.stop();
        portal.stop();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        // Unlike AppTestBase.texts, empty texts are skipped, each text is bracketed, and one
        // builder is shared through the recursion.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('[').append(((TextView) view).getText()).append("] ");
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) texts(((ViewGroup) view).getChildAt(index), out);
        }
        return out;
    }
}
