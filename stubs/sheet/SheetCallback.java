// Stand-in for BottomSheetBehavior's settle runnable holder: reposts itself each frame until the sheet settles.
package sheet;

import android.view.View;

import app.dispatch.DispatchTask;

public class SheetCallback {
    public final Object behavior;
    public final View sheet;
    public boolean posted;
    public int targetState;

    public SheetCallback(Object behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    /** Aims at state and posts the next settle step (DispatchTask 13) for the next frame, unless one is already posted. */
    public void settle(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            sheet.postOnAnimation(new DispatchTask(13, this));
        }
    }
}
