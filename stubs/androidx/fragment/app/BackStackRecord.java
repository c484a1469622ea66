// Stand-in for androidx BackStackRecord: a fragment transaction (replace i, add, remove, addToBackStack c, commit e).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    static final int ADD = 1;
    static final int REPLACE = 2;
    static final int REMOVE = 3;

    static final class Op {
        final int command;
        final Fragment fragment;
        final int containerId;
        final String tag;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int command, Fragment fragment, int containerId, String tag) {
            this.command = command;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace: the fragment takes the place of every fragment in the container. */
    public BackStackRecord i(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(REPLACE, fragment, containerId, tag));
        return this;
    }

    public BackStackRecord add(Fragment fragment, String tag) {
        ops.add(new Op(ADD, fragment, 0, tag));
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, fragment.containerId, fragment.tag));
        return this;
    }

    /** addToBackStack. */
    public BackStackRecord c(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    /** commit: runs with the manager's next pending-actions pass. */
    public int e(boolean allowStateLoss) {
        manager.enqueue(this);
        // Gives the back stack size even without addToBackStack; androidx gives -1 then.
        return manager.d.size();
    }
}
