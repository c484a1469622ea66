// Stand-in for the provided object: built from a context, its two dependencies and a kind.
package J;

import android.content.Context;

public class l_2 {
    public final Context context;
    public final u2.j_2 first;
    public final h3.e_2 second;
    public final int kind;

    public l_2(Context context, u2.j_2 first, h3.e_2 second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
