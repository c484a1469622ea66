// Stand-in for ListView's AutoScrollHelper: scrolls a list while a drag holds at its edge.
package autoscroll;

import android.widget.ListView;

import widget.PopupListView;

public class Flinger {
    public final PopupListView targetView;
    public final ListView listTarget;
    public final ScrollState scroller = new ScrollState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public Flinger(PopupListView targetView) {
        this.targetView = targetView;
        this.listTarget = targetView;
    }

    /** True while the list can still move in the direction of the target velocity. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && listTarget.canScrollList(direction);
    }
}
