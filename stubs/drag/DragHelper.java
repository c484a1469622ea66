// Stand-in for ViewDragHelper: tracks the drag state and slides a released view to where it settles.
package drag;

import android.view.View;

public class DragHelper {
    /** 0 idle, 1 dragging, 2 settling. */
    public int dragState;
    private View settlingView;
    private int finalLeft;
    private int finalTop;

    public void setDragState(int state) {
        dragState = state;
        if (state == 0) {
            settlingView = null;
        }
    }

    /** Starts sliding view to (left, top); returns whether it has any way to go. */
    public boolean smoothSlideViewTo(View view, int left, int top) {
        settlingView = view;
        finalLeft = left;
        finalTop = top;
        boolean away = view.getLeft() != left || view.getTop() != top;
        setDragState(away ? 2 : 0);
        return away;
    }

    /** Moves the settling view half its remaining way (at least 1 px); returns true while it is still settling. */
    public boolean continueSettling() {
        if (dragState != 2 || settlingView == null) {
            return false;
        }
        settlingView.offsetLeftAndRight(half(finalLeft - settlingView.getLeft()));
        settlingView.offsetTopAndBottom(half(finalTop - settlingView.getTop()));
        boolean more = settlingView.getLeft() != finalLeft || settlingView.getTop() != finalTop;
        if (!more) {
            setDragState(0);
        }
        return more;
    }

    private static int half(int distance) {
        return distance / 2 + distance % 2;
    }
}
