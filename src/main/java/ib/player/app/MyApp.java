package ib.player.app;

import android.app.Application;
import android.content.Context;

import ib.player.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/** The application: holds what the loaded portal gives the screens. */
public class MyApp extends Application {
    /** Live categories that have catch-up (archive) channels, filled by the portal load. */
    public static List catchUpCategories = new ArrayList();
    public static List<CategoryModel> liveCategories = new ArrayList<>();
    public static List<CategoryModel> vodCategories = new ArrayList<>();
    public static List<CategoryModel> seriesCategories = new ArrayList<>();

    public static MyApp getInstance(Context context) {
        return (MyApp) context.getApplicationContext();
    }

    /** Forgets what the last portal load gave. */
    public static void reset() {
        catchUpCategories = new ArrayList();
    }

    /** Loads the stored state again. */
    public void refresh() {
    }
}
