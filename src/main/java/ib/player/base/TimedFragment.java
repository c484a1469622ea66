/*
 * Keeps a home block's image list and view binding, and drives it with a DispatchTask. The task is
 * posted on the main-thread handler when the view is inflated and removed when the fragment goes,
 * so it only runs while a binding exists.
 */
package ib.player.base;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dispatch.DispatchTask;
import ib.player.databinding.ScreenBinding;

import java.util.ArrayList;
import java.util.List;

/** A home block driven by its DispatchTask: posted when its view is made, removed when it goes. */
public abstract class TimedFragment extends Fragment {
    /**
     * Filled from outside, for example by the home tab's request callbacks.
     */
    public List imageUrls = new ArrayList();
    public String currentImageUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;
    public final DispatchTask task;
    private final int layout;

    protected TimedFragment(int layout, int taskId) {
        this.layout = layout;
        this.task = new DispatchTask(taskId, this);
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(layout, container, false);
        binding = ScreenBinding.bind(view);
        handler.post(task);
        return view;
    }

    @Override
    protected void onRemove() {
        // Drops any pending run of the task so it stops once the fragment is removed.
        handler.removeCallbacks(task);
    }
}
