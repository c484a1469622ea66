// Stand-in for a material helper: removes a fragment in a back stack transaction and commits it.
package com.google.android.material.datepicker;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

public final class e_2 {
    private e_2() {
    }

    public static void k(BackStackRecord transaction, Fragment fragment, String name, boolean allowStateLoss) {
        transaction.remove(fragment);
        transaction.c(name);
        transaction.e(allowStateLoss);
    }
}
