/*
 * Builds the home tab, whose content depends on the argument section. Section 0 adds four blocks
 * as child fragments, then fills the slideshow, carousel and banner from two background portal
 * requests. Any other section lists categories, and a click on one replaces the list with that
 * category's items. A locked VOD category waits for the parental PIN.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;

import app.playlist.ui.LockDialog;
import app.playlist.ui.ResumeFragment;
import banner.Banner;
import carousel.CarouselFragment;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import ib.player.app.Portal;
import slideshow.SlideshowFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.LockedCategories;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.CategoryModel;
import ib.player.pages.MainActivity;

/**
 * The home tab: the loaded playlist's name, a slideshow of its movies, a carousel of its series, a banner of
 * movie names and what to continue watching; argument section 1 lists the VOD categories instead, 2 the series.
 */
public class HomeFragment extends BaseFragment {
    /**
     * The Gson type both home requests parse their answers into; each element is read by field
     * name.
     */
    private static final Type ITEMS = new TypeToken<List<JsonObject>>() {}.getType();

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        MainActivity activity = (MainActivity) listener;
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.currentPortal == null ? "" : activity.currentPortal.getName());
        // Section 0 is the home blocks; 1 lists the VOD categories and any other value the series
        // categories.
        int section = getArguments().getInt("section");
        if (section == 0) {
            SlideshowFragment slideshow = new SlideshowFragment();
            CarouselFragment carousel = new CarouselFragment();
            Banner banner = new Banner();
            // The four blocks go into their containers under fixed tags in a single transaction,
            // before any request answers.
            new BackStackRecord(i()).i(R.id.slideshow_container, slideshow, "slideshow").i(R.id.carousel_container, carousel, "carousel")
                    .i(R.id.banner_container, banner, "banner").i(R.id.resume_container, new ResumeFragment(), "resume").e(false);
            // The answer arrives on the main thread and is null on failure, so a failed request
            // just leaves the blocks empty; each movie gives one slideshow image and one banner
            // line.
            Portal.<List<JsonObject>>request("get_vod_streams", null, null, ITEMS, movies -> {
                StringBuilder names = new StringBuilder();
                for (JsonObject movie : movies == null ? new ArrayList<JsonObject>() : movies) {
                    slideshow.imageUrls.add(movie.get("stream_icon").getAsString());
                    names.append(movie.get("name").getAsString()).append('\n');
                }
                // The names reach the banner only if its binding exists by then; otherwise they
                // are dropped.
                if (banner.binding != null) banner.setText(names);
            });
            Portal.<List<JsonObject>>request("get_series", null, null, ITEMS, series -> {
                for (JsonObject one : series == null ? new ArrayList<JsonObject>() : series) carousel.imageUrls.add(one.get("cover").getAsString());
            });
        } else {
            // Rows use the loaded category lists as they stand, so a list is empty until a portal
            // load fills it.
            showList(view, R.id.item_list, section == 1 ? MyApp.vodCategories : MyApp.seriesCategories, this::openCategory);
        }
        return view;
    }

    /** A clicked category of the section lists its movies or series (a locked one after the PIN); they open as in their tabs. */
    Object openCategory(Object category, Object position, Object clicked) {
        // The adapter also reports focus with clicked false; only a real click acts.
        if (!(Boolean) clicked) return null;
        String id = ((CategoryModel) category).getId();
        boolean vod = getArguments().getInt("section") == 1;
        // Fetches the category's movies or series with the matching model type; the list is
        // replaced only while this fragment still has a view, and a failure shows an empty list.
        LockDialog.Listener load = () -> Portal.<List>request(vod ? "get_vod_streams" : "get_series", "category_id", id, vod ? Portal.MOVIES : Portal.SERIES,
                items -> { if (getView() != null) showList(getView(), R.id.item_list, items == null ? new ArrayList() : items, this::openItem); });
        // Only VOD categories are checked against the locked ids, so a series category never asks
        // for the PIN.
        if (vod && LockedCategories.vodIds.contains(id)) {
            // The dialog gets the stored parental password, and load runs once it is unlocked.
            LockDialog dialog = LockDialog.newInstance(new PreferenceHelper(j(), 0).getParentPassword());
            dialog.listener = load;
            dialog.S(i(), "fragment_lock");
        } else {
            load.onUnlocked();
        }
        return null;
    }
}
