// Stand-in for appcompat's ActionMenuView: J hears menu-mode changes, O item clicks.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import k.S0_2;
import k.V_2;

public class ActionMenuView extends LinearLayout {
    public V_2 J;
    public S0_2 O;

    public ActionMenuView(Context context) {
        super(context);
    }
}
