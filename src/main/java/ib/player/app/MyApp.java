package ib.player.app;

import android.app.Application;
import android.content.Context;

import ib.player.base.helper.BillingManager;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The application: holds what the loaded portal gives the screens. */
public class MyApp extends Application {
    /** Live categories that have catch-up (archive) channels, filled by the portal load. */
    public static List catchUpCategories = new ArrayList();
    public static List<CategoryModel> liveCategories = new ArrayList<>();
    public static List<CategoryModel> vodCategories = new ArrayList<>();
    public static List<CategoryModel> seriesCategories = new ArrayList<>();
    public BillingManager billingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        billingManager = new BillingManager();
    }

    /** The categories of a kind (0 live, 1 VOD, 2 series) without those the user hid. */
    public static List<CategoryModel> visibleCategories(Context context, int kind) {
        Set<String> hidden = new PreferenceHelper(context, 0).getHiddenCategories(kind);
        // A copy, so removing hidden ones leaves the shared lists untouched; any kind but 0 or 1
        // means series.
        List<CategoryModel> visible = new ArrayList<>(kind == 0 ? liveCategories : kind == 1 ? vodCategories : seriesCategories);
        visible.removeIf(category -> hidden.contains(category.getId()));
        return visible;
    }

    public static MyApp getInstance(Context context) {
        // Works only while the application object is a MyApp; otherwise ClassCastException.
        return (MyApp) context.getApplicationContext();
    }

    /** Forgets what the last portal load gave. */
    public static void reset() {
        // New lists rather than clear(), so a screen still holding an old list keeps its contents.
        catchUpCategories = new ArrayList();
        liveCategories = new ArrayList<>();
        vodCategories = new ArrayList<>();
        seriesCategories = new ArrayList<>();
    }

    /** Loads the last playlist's portal again, in the background. */
    public void refresh() {
        // Both outcomes are ignored, and with no playlist loaded yet nothing happens.
        if (Portal.playlist != null) Portal.load(Portal.playlist, () -> { }, () -> { });
    }
}
