// Stand-in for Glide's entry point: hands out the registry of per-context request managers.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static final RequestManagers managers = new RequestManagers();

    private b_2() {
    }

    public static RequestManagers b(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Cannot load images without a Context (view or fragment not attached)");
        }
        return managers;
    }
}
