// Stand-in for appcompat's cascading menu popup: u runs the delayed hover work, w lists the showing menus in order.
package j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final Handler u = new Handler(Looper.getMainLooper());
    public final List<f_2> w = new ArrayList<>();
}
