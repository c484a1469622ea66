// Stand-in for ViewDragHelper: tracks the drag state and slides a released view to where it settles.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public int dragState = STATE_IDLE;
    private final OverScroller scroller;
    private View settlingView;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    public void setDragState(int state) {
        if (state == dragState) {
            return;
        }
        dragState = state;
        if (state == STATE_IDLE) {
            scroller.abortAnimation();
            settlingView = null;
        }
    }

    /** Starts sliding view to (left, top); returns whether it has any way to go. */
    public boolean smoothSlideViewTo(View view, int left, int top) {
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        if (dx == 0 && dy == 0) {
            setDragState(STATE_IDLE);
            return false;
        }
        settlingView = view;
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy, 250);
        setDragState(STATE_SETTLING);
        return true;
    }

    /** Moves the settling view one step; returns true while it is still settling. */
    public boolean continueSettling() {
        if (dragState != STATE_SETTLING || settlingView == null) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        settlingView.offsetLeftAndRight(scroller.getCurrX() - settlingView.getLeft());
        settlingView.offsetTopAndBottom(scroller.getCurrY() - settlingView.getTop());
        if (!more) {
            setDragState(STATE_IDLE);
        }
        return more;
    }
}
