// Stand-in for Glide's RequestManager: starts image loads and drops their results once destroyed.
package com.bumptech.glide;

import android.widget.ImageView;

import java.util.WeakHashMap;

public class l_2 {
    public final RequestLifecycle r = new RequestLifecycle();
    /** Latest URL asked for per view, so an older load finishing late does not overwrite it. */
    final WeakHashMap<ImageView, String> latest = new WeakHashMap<>();
    volatile boolean destroyed;

    public RequestBuilder n(String url) {
        return new RequestBuilder(this, url);
    }

    void onDestroy() {
        destroyed = true;
    }
}
