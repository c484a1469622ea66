/*
 * Runs the movies tab. The item grid gets a device-dependent column count, the category list shows
 * the visible VOD categories, and SettingsActionHandler kind 3 handles their clicks and focus.
 * runTask fetches the selected category's movies and then runs its step, and FragmentTask kind 1
 * is the step that calls showMovies.
 */
package movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.CategoryModel;
import ib.player.models.MovieModel;

import java.util.ArrayList;
import java.util.List;

/** The movies tab: VOD categories (clicks and focus to SettingsActionHandler kind 3) and the selected one's movies. */
public class MovieCategoryFragment extends BaseFragment {
    public int selectedPosition = -1;
    public int focusedPosition = 0;
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public PreferenceHelper helper;
    public List<CategoryModel> categories;
    public List<MovieModel> movies = new ArrayList<>();

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        helper = new PreferenceHelper(j(), 0);
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Cleared each time the view is built, so runTask needs a new selection first.
        selectedPosition = -1;
        ((VerticalGridView) view.findViewById(R.id.item_list)).setNumColumns(AppHelper.gridColumns(j()));
        categories = MyApp.visibleCategories(j(), 1);
        showList(view, R.id.category_list, categories, new SettingsActionHandler(3, this));
        return view;
    }

    /** Loads the selected category's movies, then runs task. */
    public void runTask(Runnable task) {
        // selectedPosition must be a valid index of categories, because -1 would make get throw.
        Portal.<List<MovieModel>>request("get_vod_streams", "category_id", categories.get(selectedPosition).getId(),
                Portal.MOVIES, answer -> {
                    // A null answer stands as an empty list, and the task still runs.
                    movies = answer == null ? new ArrayList<>() : answer;
                    task.run();
                });
    }

    /** Lists the loaded movies; a click opens the movie's details. */
    public void showMovies() {
        // The answer can land after the view is gone, and then nothing is listed.
        if (getView() == null) return;
        showList(getView(), R.id.item_list, movies, this::openItem);
    }
}
