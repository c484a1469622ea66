// Stand-in for a cleaner's phantom reference: tracks one object and holds the action run after it is gone.
package cleanup;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public final class Ref extends PhantomReference<Object> {
    final Runnable action;

    Ref(Object referent, ReferenceQueue<Object> queue, Runnable action) {
        super(referent, queue);
        this.action = action;
    }
}
