package ib.player.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ib.player.R;
import ib.player.models.AppInfoModel;
import ib.player.models.LanguageModel;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/** The app's stored settings and data, in one SharedPreferences file; lists and models are kept as JSON. */
public class PreferenceHelper {
    public static final String NAME = "ib_player";
    private static final Gson GSON = new Gson();

    /** The SharedPreferences behind this helper. */
    public Object preferences;
    private final Context context;

    public PreferenceHelper(Context context, int mode) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(NAME, mode);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context, 0);
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) preferences;
    }

    private <T> List<T> getList(String key, Type type) {
        List<T> list = GSON.fromJson(prefs().getString(key, "[]"), type);
        return list == null ? new ArrayList<>() : list;
    }

    public String getConfigData() {
        return prefs().getString("config_data", "");
    }

    public String getCredentialData() {
        return prefs().getString("credential_data", "");
    }

    public String getServerData() {
        return prefs().getString("server_data", "");
    }

    /** This device's id, made once at random in the form of a MAC address. */
    public String getDeviceId() {
        String id = prefs().getString("device_id", "");
        if (id.isEmpty()) {
            Random random = new Random();
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < 6; index++) {
                if (index > 0) builder.append(':');
                builder.append(String.format(Locale.US, "%02x", random.nextInt(256)));
            }
            id = builder.toString();
            prefs().edit().putString("device_id", id).apply();
        }
        return id;
    }

    public AppInfoModel getAppInfo() {
        return GSON.fromJson(prefs().getString("app_info", "null"), AppInfoModel.class);
    }

    public void setAppInfo(AppInfoModel appInfo) {
        prefs().edit().putString("app_info", GSON.toJson(appInfo)).apply();
    }

    /** The chosen language's code, "" when none was chosen. */
    public String getLanguageCode() {
        return prefs().getString("language_code", "");
    }

    public void setLanguageCode(String code) {
        prefs().edit().putString("language_code", code).apply();
    }

    /** The languages the app ships (res/raw/languages.json). */
    public List<LanguageModel> getLanguages() {
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.languages), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<List<LanguageModel>>() {}.getType());
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private void putList(String key, List<?> list) {
        prefs().edit().putString(key, GSON.toJson(list)).apply();
    }

    /** Stream ids of the channels locked behind the parental PIN. */
    public List<String> getLockedChannels() {
        return getList("locked_channels", new TypeToken<List<String>>() {}.getType());
    }

    /** Locks a channel, or unlocks it when it is locked; true when it is locked now. */
    public boolean toggleLockedChannel(String streamId) {
        List<String> locked = getLockedChannels();
        boolean lock = !locked.remove(streamId);
        if (lock) locked.add(streamId);
        putList("locked_channels", locked);
        return lock;
    }

    public String getParentPassword() {
        return prefs().getString("parent_password", "0000");
    }

    public List<Object> getRecentChannels() {
        return getList("recent_channels", new TypeToken<List<Object>>() {}.getType());
    }

    /** Puts a channel that plays at the front of the recent channels, once. */
    public void addRecentChannel(String streamId) {
        List<Object> recent = getRecentChannels();
        recent.remove(streamId);
        recent.add(0, streamId);
        putList("recent_channels", recent);
    }

    /** The movies watched: their resume points. */
    public List<ResumeModel> getRecentMovies() {
        return getMovieResumes();
    }

    /** The series watched: where each was left. */
    public List<ResumeSeriesModel> getRecentSeries() {
        return getSeriesResumes();
    }

    /** 0 default order, 1 A-Z, 2 Z-A. */
    public int getLiveSort() {
        return prefs().getInt("live_sort", 0);
    }

    public boolean isProtocolAllowed() {
        return prefs().getBoolean("allow_protocol", false);
    }

    /** 0 every start, 1 every day, 2 every two days. */
    public int getAutoUpdateMode() {
        return prefs().getInt("auto_update_mode", 0);
    }

    public List<ResumeModel> getMovieResumes() {
        return getList("resume_movies", new TypeToken<List<ResumeModel>>() {}.getType());
    }

    public List<ResumeSeriesModel> getSeriesResumes() {
        return getList("resume_series", new TypeToken<List<ResumeSeriesModel>>() {}.getType());
    }

    /** Saves (save true) or drops the resume point of a movie, then tells the callback. */
    public void updateMovieResume(String streamId, String tmdbId, boolean save, long position, int pro, LoadCallback callback) {
        List<ResumeModel> resumes = getMovieResumes();
        resumes.removeIf(resume -> resume.getStream_id().equals(streamId));
        if (save) resumes.add(0, new ResumeModel(streamId, tmdbId, position, pro));
        putList("resume_movies", resumes);
        callback.onAllLoaded();
    }

    /** Saves (save true) or drops the episode a series was left at, then tells the callback. */
    public void updateSeriesResume(String name, boolean save, int season, int episode, LoadCallback callback) {
        List<ResumeSeriesModel> resumes = getSeriesResumes();
        resumes.removeIf(resume -> resume.getName().equals(name));
        if (save) resumes.add(0, new ResumeSeriesModel(name, season, episode));
        putList("resume_series", resumes);
        callback.onAllLoaded();
    }

    public void setParentPassword(String password) {
        prefs().edit().putString("parent_password", password).apply();
    }

    /** Ids of the categories of a kind (0 live, 1 VOD, 2 series) that the user hid. */
    public Set<String> getHiddenCategories(int kind) {
        return new TreeSet<>(prefs().getStringSet("hidden_categories_" + kind, new TreeSet<>()));
    }

    public void setHiddenCategories(int kind, Set<String> ids) {
        prefs().edit().putStringSet("hidden_categories_" + kind, ids).apply();
    }
}
