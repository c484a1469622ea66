// Stand-in for a library's Cleaner: runs a registered action once its object becomes unreachable.
package cleanup;

import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Cleaner {
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    /** The queue unreachable objects' refs arrive on; a drainer takes them with remove(). */
    public final Object referenceQueue = queue;
    /** Keeps refs reachable until they are cleaned, so they get enqueued at all. */
    private final Set<Ref> pending = Collections.synchronizedSet(new HashSet<>());

    public Ref register(Object object, Runnable action) {
        Ref ref = new Ref(object, queue, action);
        pending.add(ref);
        return ref;
    }

    /** Runs the ref's action once; a failing action is logged, not thrown. */
    public void clean(Ref ref) {
        if (!pending.remove(ref)) {
            return;
        }
        ref.clear();
        try {
            ref.action.run();
        } catch (RuntimeException e) {
            Log.w("Cleaner", "cleanup action failed", e);
        }
    }
}
