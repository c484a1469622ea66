package common;

import app.playlist.ui.LockDialog;
import live.DeferredTask;
import live.FragmentTask;
import movies.MovieCategoryFragment;

/** Kind 5: the PIN was right, so the movie category at index is selected, loaded and shown. */
public final class IndexedCallback implements LockDialog.Listener {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedCallback(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onUnlocked() {
        // target must be a MovieCategoryFragment; any other object throws ClassCastException only
        // once the PIN is accepted.
        MovieCategoryFragment fragment = (MovieCategoryFragment) target;
        fragment.selectedPosition = index;
        // The index is stored before the task runs, so the task sees the chosen category.
        fragment.runTask(new DeferredTask(fragment, new FragmentTask(1, fragment), 2));
    }
}
