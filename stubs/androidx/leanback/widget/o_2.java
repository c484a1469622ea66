// Stand-in for leanback's grid layout manager: relays out the grid it manages.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class o_2 {
    public final ViewGroup a;

    public o_2(ViewGroup grid) {
        this.a = grid;
    }

    /** Marks every row for measuring again and asks the grid for a new layout pass. */
    public void B0() {
        for (int i = 0; i < a.getChildCount(); i++) {
            a.getChildAt(i).forceLayout();
        }
        a.requestLayout();
    }
}
