// Stand-in for Glide's request manager retriever: one request manager per context.
package com.bumptech.glide;

import android.content.Context;

import java.util.WeakHashMap;

public class RequestManagers {
    private final WeakHashMap<Context, l_2> byContext = new WeakHashMap<>();

    /** The request manager of context, created and tied to its lifecycle on first use. */
    public synchronized l_2 b(Context context) {
        l_2 manager = byContext.get(context);
        if (manager == null) {
            manager = new l_2();
            manager.r.f(manager);
            byContext.put(context, manager);
        }
        return manager;
    }
}
