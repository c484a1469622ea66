package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the retrofit service for a base URL; callbacks run on the main thread. */
public final class ApiClient {
    public static final String MEDIA_SERVICE_URL = "https://media-service.example/";

    private ApiClient() {
    }

    /** The media service's URL is replaced by the system property media.service.url when that is set. */
    public static ApiService getService(String baseUrl) {
        String mediaService = System.getProperty("media.service.url", "");
        if (MEDIA_SERVICE_URL.equals(baseUrl) && !mediaService.isEmpty()) baseUrl = mediaService;
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }
}
