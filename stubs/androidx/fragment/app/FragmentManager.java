// Stand-in for androidx FragmentManager: fragments by tag and container id, a back stack, and posted transactions.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchTask;

public class FragmentManager {
    final Activity host;
    /** The back stack. */
    public final ArrayList<BackStackRecord> d = new ArrayList<>();
    final List<Fragment> added = new ArrayList<>();
    final List<Fragment> active = new ArrayList<>();
    final List<BackStackRecord> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean scheduled;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int index = added.size() - 1; index >= 0; index--) {
            if (tag.equals(added.get(index).tag)) return added.get(index);
        }
        for (Fragment fragment : active) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** findFragmentById: the fragment shown in that container. */
    public Fragment A(int containerId) {
        // Only added fragments are searched here, while androidx also falls back to fragments held
        // on the back stack, so a fragment that was replaced but kept on the back stack gives null
        // in this stub.
        for (int index = added.size() - 1; index >= 0; index--) {
            if (added.get(index).containerId == containerId) return added.get(index);
        }
        return null;
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        if (!scheduled) {
            scheduled = true;
            handler.post(new DispatchTask(18, this));
        }
    }

    /** execPendingActions: runs the committed transactions in order. */
    public boolean y(boolean force) {
        scheduled = false;
        boolean didWork = !pending.isEmpty();
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
        }
        return didWork;
    }

    /** Pops the last back stack entry at once; false when there is none. */
    public boolean popBackStack() {
        // In androidx, popBackStack only queues the pop and returns nothing. This stub first runs
        // the pending transactions, then pops at once and reports whether anything was popped, as
        // popBackStackImmediate does.
        y(true);
        if (d.isEmpty()) return false;
        BackStackRecord record = d.remove(d.size() - 1);
        for (int index = record.ops.size() - 1; index >= 0; index--) {
            BackStackRecord.Op op = record.ops.get(index);
            if (op.command == BackStackRecord.REMOVE) {
                attach(op.fragment, op.containerId, op.tag);
            } else {
                detach(op.fragment, !stillReferenced(op.fragment));
                for (Fragment fragment : op.replaced) attach(fragment, op.containerId, fragment.tag);
            }
        }
        return true;
    }

    /** dispatchDestroy: the activity is destroyed, so every fragment it holds is taken out and nothing pending runs. */
    public void dispatchDestroy() {
        pending.clear();
        for (Fragment fragment : new ArrayList<>(added)) detach(fragment, true);
    }

    void execute(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            if (op.command == BackStackRecord.REMOVE) {
                detach(op.fragment, !record.addToBackStack && !stillReferenced(op.fragment));
                continue;
            }
            if (op.command == BackStackRecord.REPLACE) {
                // The fragment the container already shows is taken out too, so its view is built again.
                for (Fragment fragment : new ArrayList<>(added)) {
                    if (fragment.containerId == op.containerId) {
                        op.replaced.add(fragment);
                        detach(fragment, !record.addToBackStack && !stillReferenced(fragment));
                    }
                }
            }
            attach(op.fragment, op.containerId, op.tag);
        }
        if (record.addToBackStack) d.add(record);
    }

    private boolean stillReferenced(Fragment fragment) {
        for (BackStackRecord record : d) {
            for (BackStackRecord.Op op : record.ops) {
                if (op.fragment == fragment || op.replaced.contains(fragment)) return true;
            }
        }
        return false;
    }

    private void attach(Fragment fragment, int containerId, String tag) {
        if (fragment.added) return;
        fragment.manager = this;
        fragment.containerId = containerId;
        if (tag != null) fragment.tag = tag;
        fragment.added = true;
        added.add(fragment);
        if (!active.contains(fragment)) active.add(fragment);
        if (!fragment.created) {
            fragment.created = true;
            fragment.v(null);
        }
        LayoutInflater inflater = LayoutInflater.from(host);
        if (fragment instanceof m_2) {
            ((m_2) fragment).show(inflater);
            return;
        }
        ViewGroup container = host.findViewById(containerId);
        fragment.view = fragment.w(inflater, container);
        if (fragment.view != null && container != null) container.addView(fragment.view);
    }

    private void detach(Fragment fragment, boolean forget) {
        if (forget) active.remove(fragment);
        if (!fragment.added) return;
        fragment.added = false;
        added.remove(fragment);
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        fragment.view = null;
        fragment.onRemove();
    }
}
