/*
 * Runs MainActivity against a local PortalServer to check what loaded portal content does:
 * category lists, locked categories and their PIN dialog, playback intents for channels and
 * movies, search, settings choices, the clock format and the continue-watching list. start stores
 * a demo playlist with the chosen password, launches, and waits for the loader to hide; the server
 * it starts is stopped after each test. tab opens a menu tab by clicking its row and returns a
 * child of a list in the fragment now shown, so most steps both switch tabs and pick an item.
 * Assertions read static state that loading fills, such as the MyApp category lists and
 * LockedCategories ids, along with preferences through PreferenceHelper.
 */
package ib.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ui.ResumeBatchCallback;
import app.playlist.ui.ResumeFragment;
import ib.player.AppTestBase;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.LockedCategories;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.ResumeModel;
import ib.player.pages.movie.MovieCreditActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.series.SeriesInfoFragment;
import live.LiveChannelsFragment;
import movies.MovieDetailFragment;
import portal.PortalServer;
import settings.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PortalContentTest extends AppTestBase {
    /**
     * Set by start and stopped after each test; it stays null in a test that never calls start.
     */
    private PortalServer portal;

    @After
    public void stop() {
        if (portal != null) portal.stop();
    }

    /**
     * The password in the stored playlist URL is swapped so a wrong value makes the portal refuse
     * the login; waitFor returns once the loader is gone.
     */
    private MainActivity start(String password) throws Exception {
        portal = portal();
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"urls\":[" + demoPlaylist(portal, "5").replace("password=demo", "password=" + password) + "]}");
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Clicks every menu row whose tag matches, then returns the child at position in the list with
     * id list of the current fragment; getChildAt gives null when the position is past the
     * laid-out children.
     */
    private static View tab(MainActivity activity, String tag, int list, int position) {
        for (int index = 0; index < activity.gridAdapter.items.size(); index++) {
            if (((TabItem) activity.gridAdapter.items.get(index)).tag.equals(tag)) click(activity.verticalGridView.getChildAt(index));
        }
        return ((ViewGroup) activity.getCurrentFragment().getView().findViewById(list)).getChildAt(position);
    }

    /**
     * Polls until the item list text equals expected, then asserts it so a mismatch reports both
     * texts.
     */
    private static void assertItems(MainActivity activity, String expected) throws InterruptedException {
        waitFor(() -> texts(activity.getCurrentFragment().getView().findViewById(R.id.item_list)).equals(expected));
        assertEquals(expected, texts(activity.getCurrentFragment().getView().findViewById(R.id.item_list)));
    }

    /**
     * Editor action 3 is the search IME action, so typing a key and sending it runs the search;
     * the first result is then clicked.
     */
    private static void search(MainActivity activity, String key, String expected) throws InterruptedException {
        EditText input = activity.getCurrentFragment().getView().findViewById(R.id.search_input);
        input.setText(key);
        input.onEditorAction(3);
        assertItems(activity, expected);
        click(((ViewGroup) activity.getCurrentFragment().getView().findViewById(R.id.item_list)).getChildAt(0));
    }

    /** Picks a choice of a Settings row. */
    private static void choose(MainActivity activity, String row, int choice) {
        // tab returns the first settings row, whose parent holds all rows; a row matches when its
        // text is exactly the label plus the trailing bar, and the choice is then clicked in the
        // dialog it opens.
        ViewGroup rows = (ViewGroup) tab(activity, "settings", R.id.settings_list, 0).getParent();
        for (int index = 0; index < rows.getChildCount(); index++) {
            if (texts(rows.getChildAt(index)).equals(row + "|")) click(rows.getChildAt(index));
        }
        click(((ViewGroup) shownDialog().findViewById(R.id.choice_list)).getChildAt(choice));
    }

    private static void pin(String pin) {
        ((EditText) shownDialog().findViewById(R.id.old_pin)).setText(pin);
        // A wrong PIN keeps the dialog open, which lets a test call pin again.
        click(shownDialog().findViewById(R.id.btnSubmitDia));
    }

    @Test
    public void loadingAPlaylistLoadsItsCategoriesThenShowsHome() throws Exception {
        MainActivity activity = start("demo");
        // Loading fills these static category lists and the locked id sets before home shows.
        assertEquals("[News, Sports, Adults]", MyApp.liveCategories.toString());
        assertEquals("[News, Sports]", MyApp.catchUpCategories.toString());
        assertEquals("[Action, Drama, Adults]", MyApp.vodCategories.toString());
        assertEquals("[3]|[12]", LockedCategories.liveIds + "|" + LockedCategories.vodIds);
        assertEquals("Demo", ((TextView) activity.getCurrentFragment().getView().findViewById(R.id.tv_title)).getText().toString());
        // BACK on home keeps the home fragment and its title.
        activity.onBackPressed();
        idle();
        assertEquals("Demo", ((TextView) activity.getCurrentFragment().getView().findViewById(R.id.tv_title)).getText().toString());
        // The first server is stopped here because start replaces the field, and the @After hook
        // then stops only the second.
        portal.stop();
        start("wrong");
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("Could not reach the server"));
    }

    @Test
    public void liveCategoriesLoadChannelsAndLockedOnesAskThePin() throws Exception {
        MainActivity activity = start("demo");
        click(tab(activity, "live_tv", R.id.category_list, 0));
        // The first live category holds two channels.
        assertItems(activity, "World News|City News|");
        // The live_stream_format preference sets the extension of the play URL, so each format is
        // checked against the intent that the channel click starts.
        for (String format : new String[] {"ts", "m3u8"}) {
            ((SharedPreferences) new PreferenceHelper(context(), 0).preferences).edit().putString("live_stream_format", format).apply();
            click(tab(activity, "live_tv", R.id.item_list, 0));
            assertEquals(portal.url() + "live/demo/demo/101." + format, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
        // Channel 101 was played twice but is recorded once in the recent channels.
        assertEquals("[101]", new PreferenceHelper(context(), 0).getRecentChannels().toString());
        // Position 3 is the locked-channels category; it is still empty here and only toasts.
        View locked = tab(activity, "live_tv", R.id.category_list, 3);
        click(locked);
        assertEquals("No locked channels.", ShadowToast.getTextOfLatestToast());
        // Position 2 is locked and asks for the PIN; a wrong PIN toasts and keeps the dialog, the
        // right one closes it and loads the items.
        click(tab(activity, "live_tv", R.id.category_list, 2));
        pin("9999");
        assertEquals("Wrong PIN.", ShadowToast.getTextOfLatestToast());
        pin("0000");
        assertNull(shownDialog());
        assertItems(activity, "Late Night|");
        click(tab(activity, "live_tv", R.id.category_list, 1));
        assertItems(activity, "Football One|");
        // A long click toggles a channel's lock: this channel is locked here and unlocked from the
        // locked-channels category below, leaving the stored list empty.
        tab(activity, "live_tv", R.id.item_list, 0).performLongClick();
        assertEquals("Football One locked.", ShadowToast.getTextOfLatestToast());
        click(tab(activity, "live_tv", R.id.category_list, 3));
        pin("0000");
        assertItems(activity, "Football One|");
        tab(activity, "live_tv", R.id.item_list, 0).performLongClick();
        assertEquals("[]|Football One unlocked.", new PreferenceHelper(context(), 0).getLockedChannels() + "|" + ShadowToast.getTextOfLatestToast());
        // selectedCategory keeps the clicked category position in its first slot.
        assertEquals(3, ((LiveChannelsFragment) activity.getCurrentFragment()).selectedCategory[0]);
        // Focusing a category row sets the left-edge flag that the menu's LEFT key handling reads.
        locked.getOnFocusChangeListener().onFocusChange(locked, true);
        assertTrue(activity.isAtLeftEdge);
    }

    @Test
    public void movieCategoriesLockOrLoadAndAMovieOpensItsCastCredits() throws Exception {
        MainActivity activity = start("demo");
        // The third film category is locked, so the PIN is asked before its items load.
        click(tab(activity, "films", R.id.category_list, 2));
        pin("0000");
        assertItems(activity, "After Dark|");
        click(tab(activity, "films", R.id.category_list, 0));
        assertItems(activity, "Night Run|Fast Lane|");
        // Switching to series and back checks that the films tab shows the same items again.
        tab(activity, "series", R.id.item_list, 0);
        click(tab(activity, "films", R.id.category_list, 0));
        assertItems(activity, "Night Run|Fast Lane|");
        click(((ViewGroup) activity.getCurrentFragment().getView().findViewById(R.id.item_list)).getChildAt(0));
        MovieDetailFragment detail = (MovieDetailFragment) activity.getCurrentFragment();
        // The action button plays the movie with a URL built from the portal URL, the credentials
        // and the stream id.
        click(detail.getView().findViewById(R.id.action_button));
        assertEquals(portal.url() + "movie/demo/demo/501.ts", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        ViewGroup cast = detail.getView().findViewById(R.id.item_list);
        assertEquals("Ann Lee|Crowd|", texts(cast));
        // Clicking the second cast entry starts nothing, while the first opens the credits page
        // with its person id and the movie name.
        click(cast.getChildAt(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(cast.getChildAt(0));
        Intent credits = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCreditActivity.class.getName(), credits.getComponent().getClassName());
        assertEquals(41, credits.getIntExtra("person_id", 0));
        assertEquals("Night Run", credits.getStringExtra("name"));
        // The tmdb.url system property points credit lookups at the portal server; it is cleared
        // afterwards so later tests are unaffected.
        System.setProperty("tmdb.url", portal.url());
        // Person 41 has two credits; person 5 has none, yet the list must still get an adapter and
        // show no items.
        for (int person : new int[] {41, 5}) {
            MovieCreditActivity page = Robolectric.buildActivity(MovieCreditActivity.class, credits.putExtra("person_id", person)).setup().get();
            waitFor(() -> ((RecyclerView) page.findViewById(R.id.item_list)).getAdapter() != null);
            assertEquals(person == 41 ? "Night Run|Harbour Lights|" : "", texts(page.findViewById(R.id.item_list)));
        }
        System.clearProperty("tmdb.url");
        // Focusing a cast item clears the left-edge flag.
        cast.getChildAt(1).getOnFocusChangeListener().onFocusChange(cast, true);
        assertFalse(activity.isAtLeftEdge);
    }

    @Test
    public void seriesCategoriesSearchAndHomeSectionsOpenThePortalsItems() throws Exception {
        MainActivity activity = start("demo");
        click(tab(activity, "series", R.id.category_list, 1));
        assertItems(activity, "Neighbours Next Door|");
        // Opening search leaves the search fragment current for the search helper.
        tab(activity, "search", R.id.item_list, 0);
        // A live result starts playback at once, a movie result opens its detail fragment and a
        // series result opens its info fragment.
        search(activity, "news", "World News|City News|");
        assertEquals(portal.url() + "live/demo/demo/101.ts", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        search(activity, "run", "Night Run|");
        assertTrue(activity.getCurrentFragment() instanceof MovieDetailFragment);
        // BACK returns to the search fragment so the next search can run.
        activity.onBackPressed();
        idle();
        search(activity, "harbour", "Harbour|");
        assertTrue(activity.getCurrentFragment() instanceof SeriesInfoFragment);
        tab(activity, "settings", R.id.settings_list, 0);
        ((SettingsFragment) activity.getCurrentFragment()).openHomeSection(1);
        idle();
        // The first click on home opens the section's items, and the second opens the first
        // movie's details.
        click(tab(activity, "home", R.id.item_list, 0));
        assertItems(activity, "Night Run|Fast Lane|");
        click(tab(activity, "home", R.id.item_list, 0));
        assertTrue(activity.getCurrentFragment() instanceof MovieDetailFragment);
    }

    @Test
    public void timeFormatSetsTheClockFromTheStartAndWhenChosen() throws Exception {
        ((SharedPreferences) new PreferenceHelper(context(), 0).preferences).edit().putInt("time_format", 1).apply();
        // time_format 1 is stored before start, so the clock shows 24-hour time from launch;
        // choosing option 0 in settings switches it to 12-hour time with AM or PM.
        MainActivity activity = start("demo");
        TextClock clock = activity.findViewById(R.id.text_clock);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        choose(activity, "Time Format", 0);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void liveSortOrdersTheChannelsAndTheExternalPlayerPlaysThemWhenInstalled() throws Exception {
        MainActivity activity = start("demo");
        // Live Sort choice 1 puts City News first, and External Player choice 1 sends channels to
        // an outside app when one can handle the stream.
        choose(activity, "Live Sort", 1);
        choose(activity, "External Player", 1);
        click(tab(activity, "live_tv", R.id.category_list, 0));
        assertItems(activity, "City News|World News|");
        // No app resolves the stream yet, so the built-in player activity starts.
        click(tab(activity, "live_tv", R.id.item_list, 0));
        assertEquals(MovieMobilePlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An activity is registered for exactly this view intent, so the next click starts it,
        // compared with filterEquals.
        Intent vlc = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(portal.url() + "live/demo/demo/102.ts"), "video/*").setPackage("org.videolan.vlc");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.videolan.vlc";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(vlc, app);
        click(tab(activity, "live_tv", R.id.item_list, 0));
        assertTrue(vlc.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void gridLayoutShowsTheMoviesInColumns() throws Exception {
        // Layout choice 1 shows the film list as a grid of three columns.
        MainActivity activity = start("demo");
        choose(activity, "Change Layout", 1);
        tab(activity, "films", R.id.item_list, 0);
        assertEquals(3, ((VerticalGridView) activity.getCurrentFragment().getView().findViewById(R.id.item_list)).numColumns);
    }

    @Test
    public void homeListsWhatToResumeAndDropsWhatThePortalNoLongerHas() throws Exception {
        PreferenceHelper helper = new PreferenceHelper(context(), 0);
        // Resume entries are stored before start; id 999 is not on the portal and is dropped from
        // home, while movie 501, saved at 60000 ms and 40 percent, and the series stay.
        helper.updateMovieResume("999", "1", true, 100, 10, () -> { });
        helper.updateMovieResume("501", "9001", true, 60000, 40, () -> { });
        helper.updateSeriesResume("Harbour", true, 0, 1, () -> { });
        MainActivity activity = start("demo");
        View resume = activity.getCurrentFragment().getView().findViewById(R.id.resume_container);
        // Waits until the series row has loaded before checking the whole list.
        waitFor(() -> texts(resume).contains("Harbour"));
        assertEquals("Continue Watching|Night Run (40%)|Harbour S1 E2|", texts(resume));
        click(((ViewGroup) resume.findViewById(R.id.item_list)).getChildAt(0));
        Intent movie = shadowOf(activity).getNextStartedActivity();
        // The player built from the started intent resumes at the stored 60000 ms, which is 60 s.
        assertEquals(60, Robolectric.buildActivity(MovieMobilePlayerActivity.class, movie).setup().get().player.getCurrentPosition() / 1000);
        click(((ViewGroup) resume.findViewById(R.id.item_list)).getChildAt(1));
        assertEquals("Harbour", ((SeriesInfoFragment) activity.getCurrentFragment()).series.getName());
    }

    @Test
    public void aBatchShowsItsListOnceAfterTheLastUpdateAndAnEmptyOneAtOnce() {
        // Each setMovieList call adds the list size plus one, so a call with an empty list still
        // counts.
        int[] shown = {0};
        ResumeFragment fragment = new ResumeFragment();
        fragment.context = context();
        fragment.adapter = fragment.new ResumeAdapter() {
            @Override
            public void setMovieList(ArrayList list) {
                shown[0] += list.size() + 1;
            }
        };
        ArrayList movies = new ArrayList(Arrays.asList(new ResumeModel("1", "", 5, 1), new ResumeModel("2", "", 5, 1)));
        // With 2 as the batch count, the first onAllLoaded shows nothing and the second shows both
        // movies: 2 + 1 = 3.
        ResumeBatchCallback callback = new ResumeBatchCallback(fragment, new AtomicInteger(), 2, movies, 1);
        callback.onAllLoaded();
        assertEquals(0, shown[0]);
        callback.onAllLoaded();
        assertEquals(3, shown[0]);
        // An empty batch with count 1 shows at once: 0 + 1 brings the total to 4.
        new ResumeBatchCallback(fragment, new AtomicInteger(), 1, new ArrayList(), 1).onAllLoaded();
        assertEquals(4, shown[0]);
    }
}
