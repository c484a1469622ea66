// Stand-in for Material's TabLayout.Tab: a tab's text, position, parent layout and view.
package k3;

import com.google.android.material.tabs.TabLayout;

public class f_2 {
    /** Text. */
    public CharSequence a;
    /** Position in the layout, -1 until added. */
    public int b = -1;
    /** The layout this tab belongs to. */
    public TabLayout d;
    /** The view showing this tab. */
    public h e;
}
