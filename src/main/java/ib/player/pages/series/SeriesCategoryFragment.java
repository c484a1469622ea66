/*
 * Runs the series tab. The item grid gets a device-dependent column count, the category list shows
 * the visible series categories, and SettingsActionHandler kind 7 handles them. runTask fetches
 * the selected category's series and then runs a given step, such as FragmentTask kind 5, which
 * calls showSeries. showSeries copies the covers into imageUrls and restarts the background
 * rotation on handler, which onRemove stops.
 */
package ib.player.pages.series;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import app.dispatch.DispatchTask;
import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.databinding.ScreenBinding;
import ib.player.models.CategoryModel;
import ib.player.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

/** The series tab: series categories (clicks and focus to SettingsActionHandler kind 7) and the selected one's series. */
public class SeriesCategoryFragment extends BaseFragment {
    public int selectedPosition = -1;
    public int focusedPosition = 0;
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public List imageUrls = new ArrayList();
    public String currentImageUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;
    public List<CategoryModel> categories;
    public List<SeriesModel> series = new ArrayList<>();
    /** The background rotation through the shown series' covers (DispatchTask 25). */
    public final DispatchTask rotation = new DispatchTask(25, this);

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Reset each time the view is built, so no category counts as selected until one is chosen
        // again.
        selectedPosition = -1;
        ((VerticalGridView) view.findViewById(R.id.item_list)).setNumColumns(AppHelper.gridColumns(j()));
        binding = ScreenBinding.bind(view);
        categories = MyApp.visibleCategories(j(), 2);
        showList(view, R.id.category_list, categories, new SettingsActionHandler(7, this));
        return view;
    }

    @Override
    protected void onRemove() {
        handler.removeCallbacks(rotation);
    }

    /** Loads the selected category's series, then runs task. */
    public void runTask(Runnable task) {
        // selectedPosition must already hold a valid index here, because the -1 left by the view
        // build would make get throw.
        Portal.<List<SeriesModel>>request("get_series", "category_id", categories.get(selectedPosition).getId(),
                Portal.SERIES, answer -> {
                    // A null answer leaves an empty list, and the task runs either way.
                    series = answer == null ? new ArrayList<>() : answer;
                    task.run();
                });
    }

    /** Lists the loaded series (a click opens the series' page) and rotates the background through their covers. */
    public void showSeries() {
        if (getView() == null) return;
        imageUrls.clear();
        // One entry per series, in list order, holding whatever getCover returns.
        for (SeriesModel one : series) imageUrls.add(one.getCover());
        // Cancelling before posting keeps one rotation queued, and post runs its first step
        // without delay.
        handler.removeCallbacks(rotation);
        handler.post(rotation);
        showList(getView(), R.id.item_list, series, this::openItem);
    }
}
