// Stand-in for data binding's ViewDataBinding: batches binding updates into one rebind run on the root view.
package androidx.databinding;

import android.view.View;

import app.dispatch.DispatchTask;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class e_2 {
    /** Where the weak links from root views to dead bindings are queued; the rebind drains it. */
    public static final ReferenceQueue<e_2> x = new ReferenceQueue<>();
    private static final WeakHashMap<View, WeakReference<e_2>> bindings = new WeakHashMap<>();

    /** Runs the pending rebind (DispatchTask 15) of a root view's binding once that view is attached. */
    public static final View.OnAttachStateChangeListener y = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            WeakReference<e_2> ref = bindings.get(view);
            e_2 binding = ref == null ? null : ref.get();
            if (binding != null) {
                new DispatchTask(15, binding).run();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    /** A rebind is posted and not yet run. */
    public boolean q;
    /** Bindings are being executed right now. */
    public boolean s;
    public final View r;

    protected e_2(View root) {
        this.r = root;
        bindings.put(root, new WeakReference<>(this, x));
    }

    /** Posts a rebind (DispatchTask 15) on the root view unless one is already pending. */
    public void P() {
        synchronized (this) {
            if (q) {
                return;
            }
            q = true;
        }
        // Posted on the root view; data binding posts to the Choreographer's next frame instead.
        r.post(new DispatchTask(15, this));
    }

    /** Whether any bound value changed since the last K(). */
    public abstract boolean L();

    /** Pushes the bound values into the views. */
    public abstract void K();
}
