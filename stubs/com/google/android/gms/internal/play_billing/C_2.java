// Stand-in for the billing library's immutable-list helper: k copies a list, or gives null for an empty one.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class C_2 {
    private C_2() {
    }

    public static <T> List<T> k(List<T> list) {
        if (list == null || list.isEmpty()) return null;
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
