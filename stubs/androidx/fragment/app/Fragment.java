// Stand-in for androidx Fragment: arguments, the hosting activity, and the view that w() makes.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Beyond v, w and onRemove no callback runs here, unlike androidx's full lifecycle.
 */
public class Fragment {
    Bundle arguments;
    FragmentManager manager;
    String tag;
    int containerId;
    View view;
    boolean added;
    boolean created;

    /** setArguments. */
    public void N(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** isAdded. */
    public final boolean p() {
        return added;
    }

    /** getContext: the hosting activity, or null before the fragment is attached. */
    public final Context J() {
        return manager == null ? null : manager.host;
    }

    /** requireContext. */
    public final Context j() {
        Context context = J();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** getParentFragmentManager. */
    public final FragmentManager i() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final View getView() {
        return view;
    }

    public void startActivity(Intent intent) {
        j().startActivity(intent);
    }

    /** onCreate. */
    public void v(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the fragment leaves its container or is removed. */
    protected void onRemove() {
    }
}
