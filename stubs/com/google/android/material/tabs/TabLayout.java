// Stand-in for Material's TabLayout: a scrollable strip of tab views with one selected tab and selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import k3.f_2;
import k3.h;

public class TabLayout extends HorizontalScrollView {
    /** Told when a different tab becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(f_2 tab);
    }

    /** The tabs, in order. */
    public final ArrayList<f_2> q = new ArrayList<>();
    /** Position of the selected tab, -1 for none. */
    public int b = -1;
    /** The horizontal strip holding the tab views. */
    public final ViewGroup s;
    /** Tab mode: 1 is fixed. */
    public int Q = 1;
    /** Tab gravity: 0 is fill. */
    public int N = 0;
    public final ArrayList<OnTabSelectedListener> c0 = new ArrayList<>();

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        s = strip;
    }

    /** Creates a tab bound to this layout, with its own view; it is not added. */
    public f_2 e() {
        f_2 tab = new f_2();
        tab.d = this;
        tab.e = new h(getContext(), tab);
        return tab;
    }

    /** Selects the tab, and tells the listeners if the selection changed. */
    public void g(f_2 tab) {
        for (f_2 other : q) {
            if (other.e != null) {
                other.e.setSelected(other == tab);
            }
        }
        int position = tab.b;
        // Reselecting the current tab tells no listener in this stub; TabLayout would call
        // onTabReselected.
        if (position == b) {
            return;
        }
        b = position;
        for (OnTabSelectedListener listener : new ArrayList<>(c0)) {
            listener.onTabSelected(tab);
        }
    }
}
