// Stand-in for Glide's RequestBuilder: downloads an image URL off the main thread and shows it in a view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final l_2 manager;
    private final String url;

    RequestBuilder(l_2 manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    /** Loads the URL into view; a null URL clears the view. Call on the main thread. */
    public void A(ImageView view) {
        manager.latest.put(view, url);
        if (url == null) {
            view.setImageDrawable(null);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Each call downloads again with no memory or disk cache, unlike Glide, and an older load
        // for the view is not cancelled, just kept from showing by the latest check.
        loader.execute(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                if (!manager.destroyed && url.equals(manager.latest.get(view))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                Log.w("RequestBuilder", "HTTP " + connection.getResponseCode() + " for " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The image is decoded at full size, while Glide downsamples it to the target
                // view.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("RequestBuilder", "failed to load " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
