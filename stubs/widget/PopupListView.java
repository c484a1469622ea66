// Stand-in for the drop-down list of a popup: a ListView whose state refresh waits for a pending hover.
package widget;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    /** Pending work that resolves the hovered row; drawable state refreshes wait until it is cleared. */
    public Runnable hoverResolver;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (hoverResolver == null) {
            super.drawableStateChanged();
        }
    }
}
