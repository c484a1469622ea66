package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the retrofit service for a base URL; callbacks run on the main thread. */
public final class ApiClient {
    public static final String MEDIA_SERVICE_URL = "https://media-service.example/";
    public static final String TMDB_URL = "https://api.themoviedb.org/";

    private ApiClient() {
    }

    /** The media service's and the videos service's URLs are replaced by the system properties media.service.url and tmdb.url when set. */
    public static ApiService getService(String baseUrl) {
        // Only the two known base URLs can be overridden, and any other URL is used as given. An
        // empty property counts as unset.
        String key = MEDIA_SERVICE_URL.equals(baseUrl) ? "media.service.url" : TMDB_URL.equals(baseUrl) ? "tmdb.url" : null;
        if (key != null && !System.getProperty(key, "").isEmpty()) baseUrl = System.getProperty(key);
        // Retrofit rejects a base URL that lacks a trailing slash, so one is added. For example,
        // "host/api" becomes "host/api/".
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        // Every call builds a new Handler and a new service.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }
}
