/*
 * Drives MainActivity under Robolectric through its side menu, tab fragments, key handling,
 * dialogs and login result handling, using AppTestBase helpers such as launch, click, idle,
 * shownDialog and waitFor. Preferences and stored app info are written before launch so the
 * activity reads them while starting. The row helper maps a menu tag to the grid child at the same
 * index as its adapter item, so it only works while child indices match adapter positions. appInfo
 * builds an AppInfoModel whose expiry is relative to today, which lets the licence tests pick
 * expired, near-expiry or valid accounts.
 */
package ib.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import home.HomeFragment;
import ib.player.AppTestBase;
import ib.player.ExitGuard;
import ib.player.R;
import ib.player.base.BaseActivity;
import ib.player.base.helper.PreferenceHelper;
import ib.player.pages.catchup.CatchUpFragment;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesCategoryFragment;
import live.LiveMobileFragment;
import mediaservice.MediaServiceServer;
import portal.PortalServer;
import movies.MovieCategoryFragment;
import search.SearchFragment;
import settings.SettingsFragment;
import ui.LoginResultHandler;

import com.google.gson.Gson;

import ib.player.models.AppInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    /**
     * Exposes the preferences behind a PreferenceHelper so tests can write raw keys such as
     * hide_vod before launch.
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) new PreferenceHelper(context(), 0).preferences;
    }

    /**
     * Scans the adapter items for the TabItem with this tag and returns the grid child at that
     * index; an unknown tag fails the test with the tag as the message.
     */
    private static View row(MainActivity activity, String tag) {
        for (int index = 0; index < activity.gridAdapter.items.size(); index++) {
            if (((TabItem) activity.gridAdapter.items.get(index)).tag.equals(tag)) return activity.verticalGridView.getChildAt(index);
        }
        throw new AssertionError(tag);
    }

    /**
     * Builds app info whose expiry is today shifted by daysLeft, so 10 gives a date ten days ahead
     * and -1 gives yesterday; playlists is spliced raw into the urls array, so an empty string
     * yields no playlists.
     */
    private static AppInfoModel appInfo(int daysLeft, String playlists) {
        return new Gson().fromJson("{\"expire_date\":\"" + LocalDate.now().plusDays(daysLeft) + "\",\"urls\":[" + playlists + "]}", AppInfoModel.class);
    }

    @Test
    public void launchShowsBothMenusWithoutHiddenSectionsAndTheHomeTab() {
        // Both keys are written before launch so startup sees them: hide_vod drops the films row
        // and show_clock false hides the clock.
        prefs().edit().putBoolean("hide_vod", true).putBoolean("show_clock", false).apply();
        MainActivity activity = launch();
        assertEquals("home", activity.currentTab);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertSame(activity.findViewById(R.id.fragment_container), activity.getCurrentFragment().getView().getParent());
        // Films is absent from the menu text because hide_vod is set.
        assertEquals("Search|Home|Live TV|Catch Up|Series|Reload Portal|Account|Settings|Exit|", texts(activity.verticalGridView));
        assertEquals(6, activity.drawerList.getChildCount());
        assertEquals(View.GONE, activity.clockLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.exitIcon.getVisibility());
        assertEquals(View.GONE, activity.updateIcon.getVisibility());
        assertFalse(activity.hideMenu);
    }

    @Test
    @Config(qualifiers = "television")
    public void tvLayoutHidesTheExitIconAndAStoredNewerVersionShowsTheUpdateBadge() {
        // A stored version_code of 2 counts as newer than the running build, as the badge and
        // toast asserted below show.
        storeAppInfo("{\"version_code\":2,\"expire_date\":\"2030-01-01\"}");
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.exitIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.updateIcon.getVisibility());
        assertEquals("A new software update is available.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.clockLayout.getVisibility());
    }

    @Test
    public void menuRowsOpenTheirTabsAndFocusMarksTheEnds() {
        MainActivity activity = launch();
        // Each pair holds a menu tag and the fragment class its row must show; home comes last so
        // the loop ends back on the start tab.
        Object[][] tabs = {{"search", SearchFragment.class}, {"live_tv", LiveMobileFragment.class}, {"films", MovieCategoryFragment.class},
                {"series", SeriesCategoryFragment.class}, {"settings", SettingsFragment.class}, {"catch_up", CatchUpFragment.class}, {"home", HomeFragment.class}};
        for (Object[] tab : tabs) {
            click(row(activity, (String) tab[0]));
            assertEquals(tab[0], activity.currentTab);
            assertEquals(tab[1], activity.getCurrentFragment().getClass());
            assertEquals(tab[0], activity.getCurrentFragment().tabTag);
        }
        // No portal is loaded in this test, so opening catch-up toasts this message, and it is
        // still the latest toast after the home click.
        assertEquals("No Catch up categories", ShadowToast.getTextOfLatestToast());
        View search = row(activity, "search");
        // Firing the focus listener by hand marks the search row as focused, which sets is_search;
        // the exit row then sets is_exit the same way while hideMenu is true.
        search.getOnFocusChangeListener().onFocusChange(search, true);
        assertTrue(activity.is_search);
        activity.hideMenu = true;
        View exit = row(activity, "exit");
        exit.getOnFocusChangeListener().onFocusChange(exit, true);
        assertTrue(activity.is_exit);
    }

    /**
     * Sends a key-down event through dispatchKeyEvent and returns whether the activity consumed
     * it.
     */
    private static boolean key(MainActivity activity, int code) {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void keysAndIconsToggleTheMenuAndBackPopsTabs() {
        MainActivity activity = launch();
        // At start the menu is open and the fragment container stays gone; BACK hides the menu
        // and, after the same delay, the container becomes visible.
        idleFor(100);
        assertEquals(View.GONE, activity.container.getVisibility());
        assertTrue(key(activity, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.hideMenu);
        idleFor(100);
        assertEquals(View.VISIBLE, activity.container.getVisibility());
        // LEFT and RIGHT are both consumed, and RIGHT reopens the menu.
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(activity.hideMenu);
        // With focus marked at the left edge, LEFT ends with the menu hidden.
        activity.isAtLeftEdge = true;
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(activity.hideMenu);
        // With the exit row marked focused, DOWN is still consumed; the toggle click then reopens
        // the menu.
        activity.is_exit = true;
        assertTrue(key(activity, KeyEvent.KEYCODE_DPAD_DOWN));
        click(activity.topContainerToggle);
        assertFalse(activity.hideMenu);

        // BACK on home keeps the home fragment, and BACK from search returns to home; neither
        // finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        click(row(activity, "search"));
        activity.onBackPressed();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogAsksAndClosesOnASecondPressAndAccountDialogShowsTheAccount() {
        // An expiry date is stored so the account dialog has one to show under the device id.
        storeAppInfo("{\"expire_date\":\"2030-01-01\"}");
        MainActivity activity = launch();
        click(row(activity, "account"));
        Dialog account = shownDialog();
        assertTrue(texts(account.getWindow().getDecorView()).contains(new PreferenceHelper(context(), 0).getDeviceId() + "\nExpiration: 2030-01-01"));
        click(account.findViewById(R.id.btnSubmitDia));
        assertNull(shownDialog());

        click(row(activity, "exit"));
        Dialog exit = shownDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).startsWith("Exit|Do you want to exit the app?|Yes|No|"));
        click(exit.findViewById(R.id.cancel));
        assertNull(shownDialog());
        click(activity.exitIcon);
        assertNotNull(shownDialog());
        // A second showExitDialog call while the dialog is open leaves no dialog shown.
        activity.showExitDialog();
        idle();
        assertNull(shownDialog());

        // A fresh launch is used for the Yes path; confirming makes the app exit, which ExitGuard
        // reports by throwing Exited, so reaching the next line fails the test.
        activity = launch();
        click(row(activity, "exit"));
        try {
            shownDialog().findViewById(R.id.btnSubmitDia).performClick();
            throw new AssertionError("no exit");
        } catch (ExitGuard.Exited expected) {
        }
    }

    @Test
    public void loginAnswerIsStoredAndAnExpiredAccountExits() throws Exception {
        // The media-service server answers the login, and waitFor never succeeds on its own, so
        // the test only passes if that answer makes the app exit while it waits.
        MediaServiceServer server = mediaService();
        boolean exited = false;
        try {
            launch();
            waitFor(() -> false);
        } catch (ExitGuard.Exited e) {
            exited = true;
        }
        server.stop();
        assertTrue(exited);
        assertEquals("Your account has expired.", ShadowToast.getTextOfLatestToast());
        // The expired answer is still stored: the device id as the MAC address and an expiry of
        // yesterday.
        AppInfoModel stored = new PreferenceHelper(context(), 0).getAppInfo();
        assertEquals(new PreferenceHelper(context(), 0).getDeviceId(), stored.getMacAddress());
        assertEquals(LocalDate.now().minusDays(1).toString(), stored.getExpiredDate());
    }

    @Test
    public void failedLoginsRetryThenFallBackToTheStoredAppInfoOrAMessage() throws Exception {
        // retryCount is static, so it is reset to make the count of three retries belong to this
        // launch alone.
        BaseActivity.retryCount = 0;
        MainActivity activity = launch();
        // No login service is running here, so the activity retries three times and then shows the
        // unreachable-server dialog.
        waitFor(() -> BaseActivity.retryCount == 3 && shownDialog() != null);
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("Could not reach the server"));
        storeAppInfo("{\"expire_date\":\"" + LocalDate.now().plusDays(30) + "\"}");
        // A null result makes the handler fall back to the stored app info, so its expiry thirty
        // days ahead becomes the activity's.
        new LoginResultHandler(20, activity).onResult(null);
        assertEquals(LocalDate.now().plusDays(30).toString(), activity.appInfo.getExpiredDate());
    }

    @Test
    public void licenceCheckBranches() {
        String playlist = "{\"id\":\"5\",\"name\":\"P\",\"url\":\"http://127.0.0.1:1/get.php?username=u&password=p\"}";
        MainActivity activity = launch();
        // Ten days left with no playlists shows the no-playlist dialog; with one playlist it
        // becomes currentPortal and the loader shows while it loads.
        new LoginResultHandler(20, activity).onResult(appInfo(10, ""));
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("No playlist yet"));
        new LoginResultHandler(20, activity).onResult(appInfo(10, playlist));
        assertEquals("5", activity.currentPortal.getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());

        // With three days left a playlist still loads, but with none the handler starts
        // PlaylistActivity and finishes this activity; an expiry of yesterday exits with the
        // expired toast.
        activity = launch();
        new LoginResultHandler(20, activity).onResult(appInfo(3, playlist));
        assertEquals("5", activity.currentPortal.getId());
        new LoginResultHandler(20, activity).onResult(appInfo(3, ""));
        assertEquals(PlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        try {
            new LoginResultHandler(20, launch()).onResult(appInfo(-1, playlist));
            throw new AssertionError("no exit");
        } catch (ExitGuard.Exited expected) {
            assertEquals("Your account has expired.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reloadShowsTheLoaderAroundThePortalLoadThenRefreshesHome() throws Exception {
        // reloading is a static flag on BaseActivity that stays true while the portal reloads, so
        // waitFor holds the server up until it clears.
        PortalServer portal = portal();
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"urls\":[" + demoPlaylist(portal, "5") + "]}");
        MainActivity activity = launch();
        // Search is opened first so the switch back to the home tab after the reload can be seen.
        click(row(activity, "search"));
        row(activity, "reload").performClick();
        assertTrue(BaseActivity.reloading);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());
        waitFor(() -> !BaseActivity.reloading);
        portal.stop();
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
        assertEquals("home", activity.currentTab);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        // The title is the playlist name served by the portal, showing that home was rebuilt from
        // the reloaded data.
        assertEquals("Demo", ((android.widget.TextView) activity.getCurrentFragment().getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
