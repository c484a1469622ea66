// Stand-in for Glide's request lifecycle: tells the request managers listening to it when it ends.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class RequestLifecycle {
    /** The request managers told when it ends. */
    public final List<l_2> listeners = new ArrayList<>();

    /** Adds manager as a listener, once. */
    public synchronized void f(l_2 manager) {
        if (!listeners.contains(manager)) {
            listeners.add(manager);
        }
    }

    /** Ends the lifecycle, so its managers stop setting images. */
    public synchronized void destroy() {
        for (l_2 manager : listeners) {
            manager.onDestroy();
        }
        listeners.clear();
    }
}
