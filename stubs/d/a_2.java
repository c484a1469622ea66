// Stand-in for the injection module that holds the application context b.
package d;

import android.content.Context;

public class a_2 {
    public final Context b;

    public a_2(Context b) {
        this.b = b;
    }
}
