// Stand-in for BottomSheetBehavior's settle runnable holder: reposts itself each frame until the sheet settles.
package sheet;

import android.view.View;

public class SheetCallback {
    public final Object behavior;
    public final View sheet;
    public boolean posted;
    public int targetState;
    /** The runnable that performs one settle step for this callback; set by the owner. */
    public Runnable step;

    public SheetCallback(Object behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    /** Aims at state and posts the next step for the next frame, unless one is already posted. */
    public void settle(int state) {
        targetState = state;
        if (!posted && step != null) {
            posted = true;
            sheet.postOnAnimation(step);
        }
    }
}
