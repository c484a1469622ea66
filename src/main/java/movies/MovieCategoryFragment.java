package movies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.base.helper.PreferenceHelper;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The movies tab: VOD categories and their movies. */
public class MovieCategoryFragment extends BaseFragment {
    public int selectedPosition = -1;
    public int focusedPosition = 0;
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public PreferenceHelper helper;

    /** Loads the selected category's movies, then runs task. */
    public void runTask(Runnable task) {
        task.run();
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies, container, false);
    }
}
