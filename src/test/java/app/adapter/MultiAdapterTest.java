/*
 * Robolectric tests of app flows and of MultiAdapter. Two tests drive MainActivity against a local
 * PortalServer: one covers the catch-up tab's categories, channels, programme list and player
 * intent, the other the trailer button's intents and toasts. The rest each wrap one object in
 * MultiAdapter, by kind and target, and check what it forwards or answers. These cover billing
 * setup, object construction, profile-install logging, menu callbacks, audio sink events, segment
 * and subtitle answers, a flow, file size, providers and constructors.
 */
package app.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.C_2;
import androidx.media3.decoder.ffmpeg.c_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.gson.Gson;
import ib.player.AppTestBase;
import ib.player.ExitGuard;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.helper.BillingManager;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;
import ib.player.pages.SplashActivity;
import ib.player.pages.TabItem;
import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.series.SeriesInfoFragment;
import j.E;
import j.f_2;
import j.g;
import j.m_2;
import j.o_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import portal.PortalServer;
import r0.AudioEventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest extends AppTestBase {
    /**
     * Returns the list only after it has at least one child, so the getChildAt(0) clicks that
     * follow find a row.
     */
    private static ViewGroup list(MainActivity activity, int id) throws InterruptedException {
        waitFor(() -> ((ViewGroup) activity.getCurrentFragment().getView().findViewById(id)).getChildCount() > 0);
        return activity.getCurrentFragment().getView().findViewById(id);
    }

    @Test
    public void catchUpListsAChannelsProgrammesOrNothingAndAProgrammePlays() throws Exception {
        PortalServer portal = portal();
        // The stored app info holds one demo playlist pointing at the local portal, so the app
        // loads its content from that server.
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"urls\":[" + demoPlaylist(portal, "5") + "]}");
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
        // The catch-up tab is found by its tag rather than a fixed position, and its grid child at
        // the same index is clicked.
        for (int index = 0; index < activity.gridAdapter.items.size(); index++) {
            if (((TabItem) activity.gridAdapter.items.get(index)).tag.equals("catch_up")) click(activity.verticalGridView.getChildAt(index));
        }
        click(list(activity, R.id.category_list).getChildAt(0));
        click(list(activity, R.id.item_list).getChildAt(0));
        ViewGroup epg = list(activity, R.id.epg_list);
        // Two programmes are expected; each row reads as start time, two spaces and title, with
        // every row followed by a bar in the joined text.
        assertEquals("2026-12-12 08:00:00  Morning Report|2026-12-12 19:00:00  Evening Report|", texts(epg));
        click(epg.getChildAt(0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatchUpPlayerActivity.class.getName(), play.getComponent().getClassName());
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        assertEquals(3_600_000, play.getLongExtra("duration", 0));
        // The URL carries the first programme's start in date:hh-mm form and stream 101 with the
        // ts extension.
        assertEquals(portal.url() + "timeshift/demo/demo/60/2026-12-12:08-00/101.ts", play.getStringExtra("url"));
        click(list(activity, R.id.category_list).getChildAt(1));
        // The second category holds only one channel, and its programme list is expected to be
        // empty.
        waitFor(() -> texts(activity.getCurrentFragment().getView().findViewById(R.id.item_list)).equals("Football One|"));
        click(list(activity, R.id.item_list).getChildAt(0));
        // epg is the view found earlier, so this waits for that same list to be emptied.
        waitFor(() -> epg.getChildCount() == 0);
        assertEquals(0, epg.getChildCount());
        // With the portal stopped, clicking the channel again must leave the programme list empty
        // rather than fail.
        portal.stop();
        click(list(activity, R.id.item_list).getChildAt(0));
        assertEquals(0, epg.getChildCount());
    }

    /**
     * Shows a SeriesInfoFragment for the given JSON and clears earlier toasts. It then presses the
     * action button and waits until either a toast or a started activity appears.
     */
    private static void trailer(MainActivity activity, String series) throws InterruptedException {
        SeriesInfoFragment info = new SeriesInfoFragment();
        info.series = new Gson().fromJson(series, SeriesModel.class);
        info.listener = activity;
        activity.showFragment(info);
        idle();
        ShadowToast.reset();
        click(info.getView().findViewById(R.id.action_button));
        waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void aTrailerOpensYoutubeOrTellsWhyNot() throws Exception {
        PortalServer portal = portal();
        // A system property points the trailer lookups at the local server; it is cleared at the
        // end of the test.
        System.setProperty("tmdb.url", portal.url());
        MainActivity activity = launch();
        trailer(activity, "{\"tmdb_id\":\"7701\"}");
        // With the stored device type unchanged, id 7701 opens a vnd.youtube: URI carrying the
        // trailer key.
        assertEquals("vnd.youtube:hb7701trailer", shadowOf(activity).getNextStartedActivity().getDataString());
        trailer(activity, "{\"tmdb_id\":\"7702\"}");
        assertEquals("No Trailer", ShadowToast.getTextOfLatestToast());
        ((SharedPreferences) new PreferenceHelper(context(), 0).preferences).edit().putInt("device_type", 0).apply();
        trailer(activity, "{\"tmdb_id\":\"7701\"}");
        assertEquals("Please install youtube App.", ShadowToast.getTextOfLatestToast());
        // An id the server has no trailer for gives No Trailer.
        trailer(activity, "{\"tmdb_id\":\"9999\"}");
        assertEquals("No Trailer", ShadowToast.getTextOfLatestToast());
        ResolveInfo youtube = new ResolveInfo();
        youtube.activityInfo = new ActivityInfo();
        youtube.activityInfo.packageName = "tube.app";
        // Registers an app for vnd.youtube: so the intent now resolves.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:")), youtube);
        trailer(activity, "{\"tmdb_id\":\"7701\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent is now aimed at the registered package, and its data is a web watch URL with
        // the same key.
        assertEquals("tube.app|http://www.youtube.com/watch?v=hb7701trailer", intent.getPackage() + "|" + intent.getDataString());
        portal.stop();
        // With the server stopped, the lookup also ends in No Trailer.
        trailer(activity, "{\"tmdb_id\":\"7701\"}");
        assertEquals("No Trailer", ShadowToast.getTextOfLatestToast());
        System.clearProperty("tmdb.url");
    }

    @Test
    public void billingSetupQueriesTheProductOnlyOnCodeZero() {
        BillingManager manager = MyApp.getInstance(context()).billingManager;
        assertTrue(manager.isSetupComplete);
        assertTrue(manager.products.isEmpty());
        manager.isSetupComplete = false;
        // With 3 as the setup result, isSetupComplete stays false.
        new MultiAdapter(0, manager).onBillingSetupFinished(new E1.f_2(3));
        assertFalse(manager.isSetupComplete);
    }

    /**
     * This class has no no-argument constructor, and its field has an initialiser. Kind 5 must
     * build it without running any constructor, so value stays null.
     */
    static class NoDefault {
        String value = String.valueOf(1);

        NoDefault(int ignored) {
        }
    }

    /**
     * Its constructor always throws, to check how failures are wrapped.
     */
    static class Failing {
        Failing() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void constructAllocatesOrCallsTheNoArgumentConstructorAndWrapsFailures() throws Exception {
        assertNull(((NoDefault) new MultiAdapter(5, NoDefault.class).construct()).value);
        // When given a Constructor, construct invokes it.
        assertTrue(new MultiAdapter(0, ArrayList.class.getConstructor()).construct() instanceof ArrayList);
        try {
            new MultiAdapter(0, Failing.class.getDeclaredConstructor()).construct();
            fail();
        } catch (RuntimeException e) {
            // A throwing constructor comes back as a RuntimeException whose cause is the
            // constructor's own exception.
            assertTrue(e.getMessage().startsWith("Failed to invoke constructor"));
            assertEquals("boom", e.getCause().getMessage());
        }
        try {
            // Class cannot be allocated, so kind 5 reports that it is unable to create an
            // instance.
            new MultiAdapter(5, Class.class).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to create instance of class java.lang.Class."));
        }
    }

    @Test
    public void profileResultsAreLoggedAndTheSplashExitLeavesTheApp() {
        MultiAdapter adapter = new MultiAdapter(0, new ProfileInstallReceiver());
        adapter.r();
        // Each IllegalStateException from s is swallowed, since the test checks only what was
        // logged.
        for (int code : new int[] {1, 7, 99}) {
            try {
                adapter.s(code, new Exception("io"));
            } catch (IllegalStateException noPendingBroadcast) {
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // Four entries are expected under ProfileInstaller. The third carries the exception passed
        // in, and the fourth has an empty message.
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED|RESULT_INSTALL_SUCCESS|RESULT_IO_EXCEPTION io|", logs.get(0).msg + "|" + logs.get(1).msg + "|" + logs.get(2).msg + " " + logs.get(2).throwable.getMessage() + "|");
        assertEquals("", logs.get(3).msg);
        try {
            // Calling c on a started SplashActivity must end in ExitGuard.Exited, as the test
            // name's exit from the app requires.
            new MultiAdapter(0, Robolectric.buildActivity(SplashActivity.class).setup().get()).c();
            fail();
        } catch (ExitGuard.Exited expected) {
        }
    }

    @Test
    public void menuCallbacksCloseForwardAndScheduleHoverWork() {
        m_2 root = new m_2();
        E sub = new E(root, new o_2());
        k.k_2 presenter = new k.k_2();
        presenter.r = root;
        List<String> told = new ArrayList<>();
        presenter.t = new j.x_2() {
            public void d(m_2 menu, boolean all) { told.add("d" + all); }
            public boolean D(m_2 menu) { told.add("D"); return true; }
        };
        MultiAdapter adapter = new MultiAdapter(0, presenter);
        // This closes the root menu and tells the presenter's listener d with true.
        adapter.d(sub, true);
        assertTrue(root.closed);
        // D is false for the root menu and true for the submenu, and only the submenu call reaches
        // the listener.
        assertFalse(adapter.D(root));
        assertTrue(adapter.D(sub));
        assertEquals("[dtrue, D]", told.toString());

        g popup = new g();
        m_2 next = new m_2();
        popup.w.addAll(Arrays.asList(new f_2(root), new f_2(next)));
        adapter.target = popup;
        adapter.o(new m_2(), null);
        adapter.o(root, null);
        // Calling z after o keeps next open across 300 ms; a later o on its own closes next once
        // 300 ms pass.
        adapter.z(root, null);
        idleFor(300);
        assertFalse(next.closed);
        adapter.o(root, null);
        idleFor(300);
        assertTrue(next.closed);

        ActionMenuView view = new ActionMenuView(context());
        adapter.target = view;
        // q is false before O is set. It is true once O holds two entries, the second of which
        // returns true.
        assertFalse(adapter.q(root, new org.robolectric.fakes.RoboMenuItem()));
        view.O = new k.S0_2();
        view.O.b.V.r.addAll(Arrays.asList(new C_2(() -> false), new C_2(() -> true)));
        assertTrue(adapter.q(root, new org.robolectric.fakes.RoboMenuItem()));
        view.J = menu -> told.add("p");
        // p reaches the view's J callback, which records p as the third entry in told.
        adapter.p(root);
        assertEquals("p", told.get(2));
    }

    @Test
    public void audioSinkEventsReachTheDispatchersListenerOnlyWithAHandler() {
        List<Object> heard = new ArrayList<>();
        // A dynamic proxy records the name of each listener method called, in call order.
        AudioEventDispatcher.Listener listener = (AudioEventDispatcher.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AudioEventDispatcher.Listener.class}, (proxy, method, args) -> heard.add(method.getName()));
        c_2 renderer = new c_2(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), listener));
        MultiAdapter adapter = new MultiAdapter(0, renderer);
        adapter.f(5);
        adapter.w(1, 2, 3);
        adapter.onAudioSinkError(new Exception());
        adapter.onAudioTrackInitialized(new r0.m_2());
        adapter.onAudioTrackReleased(new r0.m_2());
        adapter.onSkipSilenceEnabledChanged(true);
        adapter.i();
        adapter.C();
        // The events are posted to the main looper's handler, so idle runs them before the check.
        idle();
        // Eight calls give six names: i and C add nothing to the list, and the renderer's M and G
        // flags are both true afterwards.
        assertEquals("[onPositionAdvancing, onUnderrun, onAudioSinkError, onAudioTrackInitialized, onAudioTrackReleased, onSkipSilenceEnabledChanged]", heard.toString());
        assertTrue(renderer.M && renderer.G);
        // A dispatcher with no handler and no listener must accept f(5) without throwing.
        new MultiAdapter(0, new c_2(new AudioEventDispatcher(null, null))).f(5);
    }

    @Test
    public void segmentIndexAndSubtitleAnswers() {
        List<String> cues = Arrays.asList("cue");
        MultiAdapter adapter = new MultiAdapter(0, cues);
        // All thirteen answers are compared in one string. For example, e(-1) gives 0 while e(5)
        // gives -1, and E() gives true.
        assertEquals("0 0 -1 3 0 0 -9223372036854775807 1 0 0 1 1 true", adapter.a(1) + " " + adapter.e(-1) + " " + adapter.e(5) + " " + adapter.h(9, 3)
                + " " + adapter.j(0) + " " + adapter.k(1, 2) + " " + adapter.l(1, 2) + " " + adapter.x() + " " + adapter.y(1, 2) + " " + adapter.G()
                + " " + adapter.J(1) + " " + adapter.K(1, 2) + " " + adapter.E());
        // t(0) returns the wrapped list itself, while t(-1) returns an empty list.
        assertSame(cues, adapter.t(0));
        assertTrue(adapter.t(-1).isEmpty());
        t0.j_2 segment = new t0.j_2();
        assertSame(segment, new MultiAdapter(0, segment).m(3));
        try {
            // j(0) answers 0, but index 1 is rejected with IllegalArgumentException.
            adapter.j(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void flowFileChannelProviderAndConstructors() throws Exception {
        List<Object> got = new ArrayList<>();
        s5.c_2[] safe = new s5.c_2[1];
        // The collector stores each value and returns Unit when the add succeeds.
        s5.c_2 collector = (value, continuation) -> got.add(value) ? Unit.INSTANCE : null;
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (inner, continuation) -> {
            safe[0] = (s5.c_2) inner;
            return safe[0].emit("one", (Continuation) continuation);
        };
        Continuation<Unit> done = new Continuation<Unit>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        // u hands the block a wrapper around the collector; the block emits one value through it
        // and keeps the wrapper in safe.
        new MultiAdapter(new a5.g((kotlin.jvm.functions.Function2) block)).u(collector, done);
        assertEquals("[one]", got.toString());
        try {
            // Emitting through the kept wrapper after u has returned throws IllegalStateException.
            safe[0].emit("late", done);
            fail();
        } catch (IllegalStateException expected) {
        }

        File file = File.createTempFile("ibp", ".bin");
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // An empty temp file gives a size of 0.
        assertEquals(0, new MultiAdapter(0, descriptor).v().size());
        try {
            // A descriptor reporting a stat size of -1 is refused with a message starting Not a
            // file.
            new MultiAdapter(0, new ParcelFileDescriptor(descriptor) {
                @Override
                public long getStatSize() {
                    return -1;
                }
            }).v();
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Not a file"));
        }

        // The provided object has kind 25 and holds the same test context.
        J.l_2 provided = (J.l_2) new MultiAdapter(0, new d.a_2(context())).get();
        assertEquals(25, provided.kind);
        assertSame(context(), provided.context);
        K1.z_2 registry = new K1.z_2();
        registry.a.put("k", "v");
        // The registry's map is copied at construction: a key added afterwards is missing from
        // copy.target, and that copy refuses writes.
        MultiAdapter copy = new MultiAdapter(registry);
        registry.a.put("k2", "v2");
        // The registry constructor gives kind 3, while the no-argument constructor gives kind 25
        // and a null target.
        assertEquals("3 {k=v} 25 null", copy.kind + " " + copy.target + " " + new MultiAdapter().kind + " " + new MultiAdapter().target);
        try {
            ((java.util.Map) copy.target).put("x", "y");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
