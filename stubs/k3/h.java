// Stand-in for Material's TabLayout.TabView: a focusable text view showing a tab; a click selects the tab.
package k3;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView {
    private final f_2 tab;

    public h(Context context, f_2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
    }

    /** Shows the tab's current text. */
    public void d() {
        setText(tab.a);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (tab.d != null) {
            tab.d.g(tab);
            return true;
        }
        return handled;
    }
}
