/*
 * Tests timed behaviour: a player's progress updates, a series player's episode switching and
 * hiding of its controls, the home slideshow's rotation and banner scroll, and home blocks
 * dropping their timers when the screen is destroyed. idleFor advances the main looper's clock
 * without real waiting. waitFor sleeps for real so answers from the local portal server can
 * arrive.
 */
package ib.player.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import banner.Banner;
import ib.player.AppTestBase;
import ib.player.app.Portal;
import ib.player.R;
import ib.player.models.EpisodeModel;
import ib.player.pages.MainActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;
import portal.PortalServer;
import slideshow.SlideshowFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndTimerTest extends AppTestBase {
    /**
     * Joins position, duration and progress with "|" so one assertion checks all three.
     */
    private static String progress(PlayerActivity player) {
        return player.positionText.getText() + "|" + player.durationText.getText() + "|" + player.progressBar.getProgress();
    }

    @Test
    public void aPlayerShowsItsProgressEverySecondUntilPast98AndZeroOnAFailedRead() {
        Intent intent = new Intent().putExtra("title", "Night Run").putExtra("url", "u").putExtra("duration", 100_000L).putExtra("stream_id", "501");
        MoviePlayerActivity player = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
        idleFor(1000);
        // The duration of 100000 ms shows as 1:40, and 1 s in, the position reads 0:01 with
        // progress 1.
        assertEquals("0:01|1:40|1", progress(player));
        idleFor(99_000);
        String stopped = progress(player);
        assertTrue(stopped, player.progressBar.getProgress() > 98);
        idleFor(2000);
        // Two more seconds change nothing, so updates stopped once progress passed 98.
        assertEquals(stopped, progress(player));
        player.player.release();
        // Run directly after release, the updater sets progress to 0.
        player.progressUpdater.run();
        assertEquals(0, player.progressBar.getProgress());
    }

    @Test
    public void anotherEpisodePlaysAndHidesTheListWhileFocusRestartsTheHideTimer() {
        // The expected episode URL is built from these three values: host, then "series",
        // username, password and the episode id with ".ts".
        Portal.host = "http://h";
        Portal.username = "u";
        Portal.password = "p";
        ArrayList<EpisodeModel> episodes = new ArrayList<>(Arrays.asList(new Gson().fromJson("[{\"id\":\"1\",\"title\":\"E1\",\"duration\":60},{\"id\":\"2\",\"title\":\"E2\",\"duration\":90}]", EpisodeModel[].class)));
        SeriesPlayerActivity player = Robolectric.buildActivity(SeriesPlayerActivity.class, new Intent().putExtra("episodes", episodes).putExtra("name", "Harbour")).setup().get();
        ViewGroup list = player.findViewById(R.id.episode_list);
        View controls = player.findViewById(R.id.controls);
        idleFor(5000);
        // Five seconds without input hide the controls.
        assertEquals(View.GONE, controls.getVisibility());
        // The focus listener is called directly. It records episode 1 and shows the controls
        // again.
        list.getChildAt(1).getOnFocusChangeListener().onFocusChange(list, true);
        assertEquals(1, player.focusedEpisode);
        assertEquals(View.VISIBLE, controls.getVisibility());
        Object first = player.player;
        // The click creates a new player object for episode index 1 and hides both the list and
        // the controls.
        click(list.getChildAt(1));
        assertNotSame(first, player.player);
        assertEquals("1|http://h/series/u/p/2.ts", player.episodeIndex + "|" + player.player.uri);
        assertEquals(View.GONE, player.episodeLayout.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
        idleFor(1000);
        // The second episode's duration of 90 shows as 1:30.
        assertEquals("0:01|1:30|1", progress(player));
    }

    @Test
    public void homeRotatesItsSlideshowAndScrollsItsBanner() throws Exception {
        PortalServer portal = portal();
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"urls\":[" + demoPlaylist(portal, "5") + "]}");
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
        activity.currentTab = "search";
        activity.showCurrentTab();
        activity.currentTab = "home";
        activity.showCurrentTab();
        idle();
        SlideshowFragment slideshow = (SlideshowFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        Banner banner = (Banner) activity.getSupportFragmentManager().findFragmentByTag("banner");
        // The banner's scheduled task is removed so it does not run during the slideshow checks.
        // It is run by hand further down.
        banner.handler.removeCallbacks(banner.task);
        // Each 10 s of looper time moves one image along, and after the fourth it wraps back to
        // the first.
        waitFor(() -> slideshow.imageUrls.size() == 4);
        String[] seen = new String[5];
        for (int step = 0; step < 5; step++) {
            idleFor(10_000);
            seen[step] = slideshow.currentImageUrl.replace(portal.url() + "images/", "");
        }
        assertEquals("[a.png, b.png, c.png, d.png, a.png]", Arrays.toString(seen));
        waitFor(() -> slideshow.binding.backgroundImage.getDrawable() != null);
        assertNotNull(slideshow.binding.backgroundImage.getDrawable());
        slideshow.imageUrls = Arrays.asList("x", "y");
        // After the list is swapped, the next tick shows the new list's first entry.
        idleFor(10_000);
        assertEquals("x", slideshow.currentImageUrl);

        View root = activity.getWindow().getDecorView();
        // Layout gives the scroll container a size. Without it, the banner's run could not move
        // scrollY above 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        banner.task.run();
        idleFor(7500);
        assertTrue(banner.binding.scrollContainer.getScrollY() > 0);
        portal.stop();
    }

    @Test
    public void aDestroyedMainScreenStopsItsHomeBlocks() throws Exception {
        PortalServer portal = portal();
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"urls\":[" + demoPlaylist(portal, "5") + "]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.loader).getVisibility() == View.GONE);
        List<TimedFragment> blocks = new ArrayList<>();
        for (String tag : new String[] {"slideshow", "carousel", "banner"}) blocks.add((TimedFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        // Before destroy, each block's task is pending on its handler. After destroy and 20 s
        // more, none is.
        for (TimedFragment block : blocks) assertTrue(block.handler.hasCallbacks(block.task));
        controller.destroy();
        idleFor(20_000);
        for (TimedFragment block : blocks) assertFalse(block.handler.hasCallbacks(block.task));
        portal.stop();
    }
}
