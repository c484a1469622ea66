// Stand-in for Material's BottomSheetBehavior: the sheet's state and the drag helper that moves it.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    /** Drag helper moving the sheet, null before layout. */
    public DragHelper M;
    /** Current state: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden. */
    public int L_3 = 4;

    public BottomSheetBehavior(DragHelper dragHelper) {
        this.M = dragHelper;
    }

    /** Sets the sheet's state. */
    public void C(int state) {
        L_3 = state;
    }
}
