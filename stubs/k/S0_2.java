// Stand-in for the toolbar's item-click listener: b is the activity whose menu host V lists the menu providers r.
package k;

import androidx.fragment.app.C_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class S0_2 {
    public final Owner b = new Owner();

    public static class Owner {
        public final MenuHost V = new MenuHost();
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<C_2> r = new CopyOnWriteArrayList<>();
    }
}
