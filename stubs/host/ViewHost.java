// Stand-in for a host object that carries a Realm job to be run for it.
package host;

import io.realm.w_2;

public class ViewHost {
    public final Object task;

    public ViewHost(w_2 task) {
        this.task = task;
    }
}
