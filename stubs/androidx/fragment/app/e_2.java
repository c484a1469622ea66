// Stand-in for the fragment manager's animation-end step: ends the view's transition and signals completion.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public final ViewGroup b;
    public final View c;
    public final AnimationSignal d;

    public e_2(ViewGroup container, View view, AnimationSignal signal) {
        this.b = container;
        this.c = view;
        this.d = signal;
    }
}
