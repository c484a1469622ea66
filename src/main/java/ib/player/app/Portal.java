package ib.player.app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import api.ApiClient;
import ib.player.base.LockedCategories;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.ChannelModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The loaded playlist's Xtream portal: its login, and player_api.php requests answered on the main thread. */
public final class Portal {
    /**
     * Gson needs these tokens to keep the lists' element types.
     */
    public static final Type CATEGORIES = new TypeToken<List<CategoryModel>>() {}.getType();
    public static final Type CHANNELS = new TypeToken<List<ChannelModel>>() {}.getType();
    public static final Type MOVIES = new TypeToken<List<MovieModel>>() {}.getType();
    public static final Type SERIES = new TypeToken<List<SeriesModel>>() {}.getType();
    /**
     * Set by open on the loading thread and read by every request; empty until a playlist is
     * opened.
     */
    public static String host = "";
    public static String username = "";
    public static String password = "";
    /** The playlist loaded last. */
    public static AppInfoModel.UrlModel playlist;

    private Portal() {
    }

    /** Reads the host and login from a get.php?username=..&password=.. playlist URL. */
    static void open(AppInfoModel.UrlModel loaded) throws Exception {
        playlist = loaded;
        URL url = new URL(loaded.getUrl().trim());
        host = url.getProtocol() + "://" + url.getAuthority();
        // Cleared first, so a URL without a login keeps none from the previous playlist.
        username = "";
        password = "";
        // No query means no login, which load takes as a plain M3U link.
        for (String pair : url.getQuery() == null ? new String[0] : url.getQuery().split("&")) {
            // Limit 2 keeps any '=' inside the value: password=a=b gives a=b.
            String[] parts = pair.split("=", 2);
            if (parts[0].equals("username")) username = Uri.decode(parts[1]);
            if (parts[0].equals("password")) password = Uri.decode(parts[1]);
        }
    }

    /** A stream's URL at the Xtream portal: host/kind/username/password/id.ext. */
    public static String url(String kind, String id, String ext) {
        return host + "/" + kind + "/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + id + "." + ext;
    }

    /** Sends a request now, on the calling thread; the answer parsed as type. */
    public static <T> T get(String action, String key, String value, Type type) throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("username", username);
        query.put("password", password);
        query.put("action", action);
        // value is sent only with a key; a null key sends just the login and action.
        if (key != null) query.put(key, value);
        // Blocks on the network, so it must not run on the main thread; a null body makes Gson
        // return null.
        JsonElement answer = ApiClient.getService(host).playerApi(query).execute().body();
        return new Gson().fromJson(answer, type);
    }

    /** Sends a request in the background; done gets the answer on the main thread, or null on failure. */
    public static <T> void request(String action, String key, String value, Type type, Consumer<T> done) {
        // A new thread per request, so answers may come back in any order.
        new Thread(() -> {
            T answer;
            try {
                answer = get(action, key, value, type);
            } catch (Exception e) {
                // Any failure, network or parsing, reaches done as null; callers must treat null
                // as no data.
                answer = null;
            }
            T result = answer;
            // Posted to the main looper so done may touch views.
            new Handler(Looper.getMainLooper()).post(() -> done.accept(result));
        }).start();
    }

    /**
     * Loads a playlist's portal: its live, VOD and series categories, and as catch-up categories the
     * live ones with archived channels. Categories named as adult content are locked. Then done runs on
     * the main thread, or failed when the portal refused or could not be reached.
     */
    public static void load(AppInfoModel.UrlModel playlist, Runnable done, Runnable failed) {
        new Thread(() -> {
            Runnable next = failed;
            try {
                open(playlist);
                // A plain M3U link has no Xtream login: its server is checked and it brings no categories.
                boolean xtream = !username.isEmpty();
                // For a plain M3U link the server check alone decides success.
                if (!xtream && !ApiClient.getService(host).checkServer(host).execute().isSuccessful()) throw new Exception();
                // The requests run one after another; if any throws, failed runs and MyApp keeps
                // its old lists.
                List<CategoryModel> live = xtream ? get("get_live_categories", null, null, CATEGORIES) : new ArrayList<>();
                List<CategoryModel> vod = xtream ? get("get_vod_categories", null, null, CATEGORIES) : new ArrayList<>();
                List<CategoryModel> series = xtream ? get("get_series_categories", null, null, CATEGORIES) : new ArrayList<>();
                List<ChannelModel> channels = xtream ? get("get_live_streams", null, null, CHANNELS) : new ArrayList<>();
                List<CategoryModel> catchUp = new ArrayList<>();
                // A category is added once however many of its channels have archives; tv_archive
                // 1 marks an archived channel, and the order follows the live list.
                for (CategoryModel category : live) {
                    for (ChannelModel channel : channels) {
                        if (channel.getTv_archive() == 1 && channel.getCategory_id().equals(category.getId()) && !catchUp.contains(category)) catchUp.add(category);
                    }
                }
                // Results are published only on the main thread, so screens never see a
                // half-finished load.
                next = () -> {
                    MyApp.liveCategories = live;
                    MyApp.vodCategories = vod;
                    MyApp.seriesCategories = series;
                    MyApp.catchUpCategories = catchUp;
                    // Locks are set before done, so the refreshed screens already know which
                    // categories need the PIN.
                    lock(live, LockedCategories.liveIds);
                    lock(vod, LockedCategories.vodIds);
                    done.run();
                };
            } catch (Exception e) {
                next = failed;
            }
            new Handler(Looper.getMainLooper()).post(next);
        }).start();
    }

    private static void lock(List<CategoryModel> categories, java.util.Set<String> ids) {
        // Cleared on each load, so locks from the previous playlist do not carry over.
        ids.clear();
        for (CategoryModel category : categories) {
            // A lower-cased substring test: "Adults Only" is locked too.
            if (category.getName().toLowerCase().contains("adult")) ids.add(category.getId());
        }
    }
}
