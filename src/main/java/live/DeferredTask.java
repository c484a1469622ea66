package live;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Runs a task on the fragment's view queue, after the layout pass in progress; nothing once the view is gone. */
public final class DeferredTask implements Runnable {
    public final Object fragment;
    public final Runnable task;
    public final int kind;

    public DeferredTask(Object fragment, Runnable task, int kind) {
        this.fragment = fragment;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // fragment must be a Fragment, or the cast fails.
        View view = ((Fragment) fragment).getView();
        if (view != null) view.post(task);
    }
}
