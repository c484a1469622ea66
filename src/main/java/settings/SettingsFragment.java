/*
 * Builds the settings tab and the dialogs its rows lead to. v loads the word list, a
 * PreferenceHelper and the stored app info. w turns the words into header rows and hands them,
 * with the remembered focus position, to a two-column grid. The dialog methods use the same
 * preferences: hidden category ids per kind, and history keys removed after a yes. openHomeSection
 * swaps the current fragment in MainActivity for a home fragment set to one section.
 */
package settings;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.SettingsAdapter;
import app.playlist.ui.AddPlaylistFragment;
import app.playlist.ui.ConfirmDialog;
import app.playlist.ui.SettingsActionHandler;
import home.HomeFragment;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.HeaderItem;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.CategoryModel;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;
import inappreview.ReviewClientHolder;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The settings tab: one row per setting, two rows a line; clicks and focus go to SettingsActionHandler kind 5. */
public class SettingsFragment extends BaseFragment {
    /**
     * Indexed by the same kind as the titles array in showClearHistoryDialog; each entry is the
     * preference key that history is stored under.
     */
    private static final String[] HISTORY_KEYS = {"recent_channels", "resume_movies", "resume_series"};

    public WordModels strings;
    public PreferenceHelper preferenceHelper;
    public AppInfoModel appInfo;
    /**
     * Handed to the adapter as its selected position each time the view is built, so a rebuilt
     * list can start on the same row.
     */
    public int focusedPosition = 0;
    public ArrayList items = new ArrayList();
    public SettingsAdapter adapter;
    public AddPlaylistFragment addPlaylistDialog;
    public ReviewClientHolder reviewHolder;

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        // w reads strings and buildItems reads preferenceHelper, so v must run before the view is
        // created.
        strings = AppHelper.loadWords(j());
        preferenceHelper = new PreferenceHelper(j(), 0);
        appInfo = preferenceHelper.getAppInfo();
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Rows are rebuilt each time the view is created, so the show and hide labels follow the
        // preferences as they stand at that moment.
        items = buildItems(strings);
        adapter = new SettingsAdapter();
        adapter.items = items;
        adapter.selectedPosition = focusedPosition;
        adapter.listener = new SettingsActionHandler(5, this);
        VerticalGridView list = view.findViewById(R.id.settings_list);
        // With two columns the rows fill the grid two to a line, in the order buildItems returns
        // them.
        list.setNumColumns(2);
        list.setAdapter(adapter);
        return view;
    }

    /** One row per setting; show / hide rows offer the opposite of the stored choice. */
    public ArrayList buildItems(WordModels strings) {
        // The helper's preferences field is cast here only to read the four booleans behind the
        // last rows.
        SharedPreferences prefs = (SharedPreferences) preferenceHelper.preferences;
        // Row order follows this array, so reordering it moves the rows on screen. show_clock
        // defaults to true, so a fresh install offers the hide-clock label. The hide_live,
        // hide_vod and hide_series flags default to false, so they first offer the hide labels.
        String[] names = {strings.getAdd_playlist(), strings.getChange_playlist(), strings.getParent_control(), strings.getChange_language(),
                strings.getChangeLayout(), strings.getLive_sort(), strings.getLive_stream_format(), strings.getAllow_protocol(),
                strings.getExternal_player(), strings.getAutomatic(), strings.getTime_format(), strings.getSubtitle_settings(),
                strings.getSelect_device_type(), strings.getHide_live_category(), strings.getHide_vod_category(), strings.getHide_series_category(),
                strings.getClear_history_channels(), strings.getClear_history_movies(), strings.getClear_history_series(), strings.getUpdate_now(),
                strings.getRate_us(), strings.getHomeVod(), strings.getHomeSeries(),
                prefs.getBoolean("show_clock", true) ? strings.getHide_clock() : strings.getShow_clock(),
                prefs.getBoolean("hide_live", false) ? strings.getShow_live() : strings.getHide_live(),
                prefs.getBoolean("hide_vod", false) ? strings.getShow_movies() : strings.getHide_movies(),
                prefs.getBoolean("hide_series", false) ? strings.getShow_series() : strings.getHide_series()};
        ArrayList rows = new ArrayList();
        for (String name : names) rows.add(new HeaderItem(name));
        return rows;
    }

    /** Lets the user pick categories of a kind (0 live, 1 VOD, 2 series) to hide. */
    public void showHideCategoryDialog(int kind) {
        // Any kind other than 0 or 1 falls through to the series categories.
        List<CategoryModel> categories = kind == 0 ? MyApp.liveCategories : kind == 1 ? MyApp.vodCategories : MyApp.seriesCategories;
        // The stored set changes only in the OK handler, where it is cleared, refilled and written
        // back; Cancel never touches it.
        Set<String> hidden = preferenceHelper.getHiddenCategories(kind);
        String[] names = new String[categories.size()];
        // checked starts from the stored hidden ids. The multi-choice listener updates it as boxes
        // are ticked, and the OK handler reads it back.
        boolean[] checked = new boolean[categories.size()];
        for (int index = 0; index < names.length; index++) {
            names[index] = categories.get(index).getName();
            checked[index] = hidden.contains(categories.get(index).getId());
        }
        String title = kind == 0 ? strings.getHide_live_category() : kind == 1 ? strings.getHide_vod_category() : strings.getHide_series_category();
        new AlertDialog.Builder(j()).setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(strings.getOk(), (dialog, which) -> {
                    // Example: with categories A, B and C and only B ticked, the stored set ends
                    // as just B's id. Ids of categories that are no longer listed are dropped as
                    // well.
                    hidden.clear();
                    for (int index = 0; index < names.length; index++) {
                        if (checked[index]) hidden.add(categories.get(index).getId());
                    }
                    preferenceHelper.setHiddenCategories(kind, hidden);
                })
                .setNegativeButton(strings.getCancel(), null).show();
    }

    /** Asks, then clears a history (0 channels, 1 movies, 2 series). */
    public void showClearHistoryDialog(int kind) {
        // kind must be 0 to 2, since both this array and HISTORY_KEYS have three entries.
        String[] titles = {strings.getClear_history_channels(), strings.getClear_history_movies(), strings.getClear_history_series()};
        ConfirmDialog dialog = ConfirmDialog.newInstance(titles[kind] + "?", titles[kind], strings.getStr_yes(), strings.getNo());
        dialog.listener = yes -> {
            // Only the stored key for that history is removed; a no answer leaves it in place.
            if (yes) ((SharedPreferences) preferenceHelper.preferences).edit().remove(HISTORY_KEYS[kind]).apply();
        };
        dialog.S(i(), "fragment_clear_history");
    }

    /** Opens the home screen's VOD (1) or series (2) section. */
    public void openHomeSection(int section) {
        // listener must be the hosting MainActivity, otherwise the cast throws.
        MainActivity activity = (MainActivity) listener;
        HomeFragment home = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tag", "home");
        // The new HomeFragment gets the tag home and the section number as arguments, plus the
        // activity as its listener.
        arguments.putInt("section", section);
        home.listener = activity;
        home.N(arguments);
        // currentTab is set to home as the fragment is shown, so the activity's current tab
        // matches the screen.
        activity.currentTab = "home";
        activity.showFragment(home);
    }
}
