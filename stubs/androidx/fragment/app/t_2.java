// Stand-in for androidx Fragment as the trailer code sees it: O starts an activity.
package androidx.fragment.app;

import android.content.Intent;

public class t_2 extends Fragment {
    public void O(Intent intent) {
        startActivity(intent);
    }
}
