/*
 * Tests DispatchTask, which takes an integer id and a target object, by running it with one id
 * after another, and each id is checked against its own kind of target. Most tests build the
 * target, call the run helper, then assert on the target's fields or on real views. Several tests
 * call AppTestBase.idle between steps so that work posted to the Robolectric main looper has run
 * before the next assertion. PlatformBack is a shadow whose static failure field makes
 * Activity.onBackPressed throw, and back sets that shared field before every press.
 */
package app.dispatch;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.os.Process;
import android.util.StateSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.*;
import androidx.activity.j_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;
import androidx.leanback.widget.*;
import androidx.leanback.widget.picker.DatePicker;
import autoscroll.*;
import billing.*;
import cleanup.Cleaner;
import com.bumptech.glide.l_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import drag.DragHelper;
import flush.Flusher;
import host.ViewHost;
import ib.player.AppTestBase;
import io.realm.w_2;
import monitor.*;
import picker.DateColumn;
import sheet.SheetCallback;
import widget.PopupListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskLibraryTest extends AppTestBase {
    @Implements(Activity.class)
    public static class PlatformBack extends ShadowActivity {
        /**
         * Static so the test can set it without reaching the shadow instance. It keeps its value
         * between presses, so back assigns it every time, null included.
         */
        static RuntimeException failure;

        @Implementation
        protected void onBackPressed() {
            if (failure != null) throw failure;
            super.onBackPressed();
        }
    }

    /**
     * Builds a fresh DispatchTask for one id and runs it synchronously on the calling thread.
     */
    private static void run(int id, Object target) {
        new DispatchTask(id, target).run();
    }

    /**
     * Idles the main looper after the press so posted work runs. A failure the activity does not
     * swallow propagates out of this helper.
     */
    private static void back(j_2 activity, RuntimeException failure) {
        PlatformBack.failure = failure;
        activity.onBackPressed();
        idle();
    }

    @Test
    public void queueRunsInOrderAndHandsItselfBackOnAFailure() {
        var ran = new ArrayList<String>();
        // The executor only records what it is handed, so the test decides when the handed-back
        // drain runs.
        var executor = new ArrayList<Runnable>();
        var queue = new TaskQueue(executor::add);
        for (String name : List.of("a", "!", "b")) {
            queue.add(new Task(name, new TaskItem("q"), () -> { if (name.equals("!")) throw new IllegalStateException(); ran.add(name); }));
        }
        var drainer = new DispatchTask(0, queue);
        // The drain stops at the failing task, so ran holds only "a", and the same DispatchTask is
        // handed to the executor so the rest still runs later.
        assertThrows(IllegalStateException.class, drainer::run);
        assertEquals(List.of("a"), ran);
        assertEquals(List.of(drainer), executor);
        // A retry of "!" would throw again, so this plain call also shows that the failed task was
        // dropped before "b" ran.
        executor.get(0).run();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void flushWritesOutTheBuffer() throws Exception {
        var out = new StringWriter();
        // append('x') leaves the character in the BufferedWriter's buffer, so the StringWriter
        // sees it only if id 2 flushes.
        run(2, new Flusher(new BufferedWriter(out).append('x')));
        assertEquals("x", out.toString());
    }

    @Test
    public void billingTimeoutDisconnectsAndHandsOnTheError() {
        var connection = new BillingConnection();
        connection.setConnectionState(2);
        var handler = new PurchaseHandler(connection, null);
        run(3, handler);
        assertEquals(0, connection.connectionState);
        // assertSame checks identity, so lastResult must be the shared status object itself and
        // not an equal copy.
        assertSame(BillingCodes.errorStatus, handler.lastResult);
    }

    @Test
    public void cleanerCleansAnEnqueuedReference() throws Exception {
        var cleaner = new Cleaner();
        var cleaned = new CountDownLatch(1);
        // enqueue() puts the reference on its queue at once, without waiting for garbage
        // collection.
        cleaner.register(new Object(), cleaned::countDown).enqueue();
        // The drain with id 8 keeps running, so it gets its own daemon thread. The test stops it
        // by interrupting, and the thread must end within 10 s.
        var drainer = new Thread(new DispatchTask(8, cleaner));
        drainer.setDaemon(true);
        drainer.start();
        assertTrue(cleaned.await(10, TimeUnit.SECONDS));
        drainer.interrupt();
        drainer.join(10000);
        assertFalse(drainer.isAlive());
    }

    @Test
    public void monitorRunsItsWorkerUnderTheLock() {
        // One-element arrays let the lambda write results. monitor[0] is read only when the worker
        // runs, which is after it has been assigned.
        Monitor[] monitor = {null};
        boolean[] locked = {false};
        // Thread.holdsLock is true only if the running thread holds lock's intrinsic monitor, so
        // id 9 must call the worker inside a block synchronized on it.
        monitor[0] = new Monitor(new Worker(() -> locked[0] = Thread.holdsLock(monitor[0].lock)));
        run(9, monitor[0]);
        assertTrue(locked[0]);
    }

    @Test
    public void autoScrollStepsUntilTheStopTimePassed() {
        var list = new PopupListView(context());
        list.setAdapter(new ArrayAdapter<>(context(), android.R.layout.simple_list_item_1, Collections.nCopies(50, "row")));
        // The list needs a real size and laid-out rows before a scroll step has children to move.
        list.measure(EXACTLY | 100, EXACTLY | 200);
        list.layout(0, 0, 100, 200);
        var flinger = new Flinger(list);
        var state = flinger.scroller;
        state.startTime = -1000;
        // With a gap of 10 ms and a velocity of 2, the expected first-row top of -20 is their
        // product with a minus sign.
        state.deltaTime = AnimationUtils.currentAnimationTimeMillis() - 10;
        state.targetVelocity = 2;
        flinger.animating = true;
        run(10, flinger);
        assertEquals(-20, list.getChildAt(0).getTop());
        // With no ramp-down and a stop time of 1, the stop time has long passed, so the next step
        // must clear animating.
        state.rampDownDuration = 0;
        state.stopTime = 1;
        run(10, flinger);
        assertFalse(flinger.animating);
    }

    @Test
    public void hostRunsItsJobAndRealmAtBackgroundPriority() {
        var priorities = new ArrayList<Integer>();
        var job = new w_2(() -> priorities.add(Process.getThreadPriority(Process.myTid())));
        run(28, new ViewHost(job));
        run(11, job);
        // The job logs the priority of each run: 0 when run through the host with id 28, then 10,
        // which is Process.THREAD_PRIORITY_BACKGROUND, when run directly with id 11.
        assertEquals(List.of(0, 10), priorities);
    }

    @Test
    public void sheetSettlesUntilTheDragHelperIsIdleThenTakesTheState() {
        var sheet = new View(context());
        var drag = new DragHelper();
        var behavior = new BottomSheetBehavior(drag);
        var callback = new SheetCallback(behavior, sheet);
        behavior.C(2);
        drag.smoothSlideViewTo(sheet, 0, 2);
        callback.targetState = 3;
        // The drag helper is still mid-slide, so the callback reposts itself, the sheet moves one
        // step to top 1, and L_3 stays 2.
        run(13, callback);
        assertEquals("true 1 2", callback.posted + " " + sheet.getTop() + " " + behavior.L_3);
        // The slide reaches top 2, so there is no repost, and L_3 takes targetState 3.
        run(13, callback);
        assertEquals("false 2 3", callback.posted + " " + sheet.getTop() + " " + behavior.L_3);
        behavior.C(4);
        // After C(4), the run neither reposts nor replaces the 4 read from L_3 with targetState 3.
        run(13, callback);
        assertEquals("false 4", callback.posted + " " + behavior.L_3);
        drag.smoothSlideViewTo(sheet, 0, 9);
        // Run with id 12, the drag helper no longer reports settling toward top 9.
        run(12, drag);
        assertFalse(drag.continueSettling());
    }

    @Test
    @Config(shadows = PlatformBack.class)
    public void backSwallowsOnlyTheTwoKnownFailures() {
        var activity = Robolectric.buildActivity(j_2.class).setup().get();
        // The first two failures carry the exact messages the activity swallows, so back returns
        // normally and the activity stays open.
        back(activity, new IllegalStateException("Can not perform this action after onSaveInstanceState"));
        back(activity, new NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"));
        // The same exception type with another message is rethrown, so swallowing depends on the
        // message.
        assertThrows(IllegalStateException.class, () -> back(activity, new IllegalStateException("other")));
        assertFalse(activity.isFinishing());
        // A null failure lets the shadow reach the real onBackPressed, which finishes the
        // activity.
        back(activity, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rebindWaitsForAttachThenRunsOrReposts() {
        var root = new View(context());
        int[] runs = {0};
        boolean[] dirty = {true};
        // The subclass makes L return the dirty flag and K count its calls, so the test can see
        // when id 15 leads to K.
        var binding = new androidx.databinding.e_2(root) {
            public boolean L() { return dirty[0]; }
            public void K() { runs[0]++; }
        };
        // The root is not yet attached, so neither run calls K.
        run(15, binding);
        run(15, binding);
        assertEquals(0, runs[0]);
        // Attaching the root calls K once without any further run, so the earlier runs waited for
        // attach.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        assertEquals(1, runs[0]);
        binding.s = true;
        // With s set, this run does not call K directly but sets q. The later idle makes K's count
        // 2.
        run(15, binding);
        binding.s = false;
        assertTrue(binding.q);
        idle();
        assertEquals(2, runs[0]);
        dirty[0] = false;
        // Once L reports false, id 15 does not call K at all.
        run(15, binding);
        assertEquals(2, runs[0]);
    }

    @Test
    public void animationEndEndsTheTransitionAndSignals() {
        var container = new FrameLayout(context());
        var view = new View(context());
        container.addView(view);
        // During a view transition, removeView keeps the view's parent, so a null parent
        // afterwards shows that id 16 ended the transition.
        container.startViewTransition(view);
        container.removeView(view);
        int[] ended = {0};
        run(16, new androidx.fragment.app.e_2(container, view, new AnimationSignal(() -> ended[0]++)));
        assertNull(view.getParent());
        assertEquals(1, ended[0]);
    }

    @Test
    public void dialogShowsOnIdleAndDismissRemovesIt() {
        var manager = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        var dialog = new m_2();
        // Nothing is under tag "d" until the main looper idles, so the fragment is added by posted
        // work and not at once.
        dialog.S(manager, "d");
        assertNull(manager.findFragmentByTag("d"));
        idle();
        assertTrue(dialog.u0.isShowing());
        dialog.P(false, false);
        idle();
        assertFalse(dialog.u0.isShowing());
        assertNull(manager.findFragmentByTag("d"));
    }

    @Test
    public void gridRelayoutRequestsLayout() {
        var grid = new FrameLayout(context());
        var row = new View(context());
        grid.addView(row);
        grid.measure(0, 0);
        // Layout clears the layout-requested flags, so the assertion after id 19 sees fresh
        // requests on both grid and row.
        grid.layout(0, 0, 10, 10);
        run(19, new o_2(grid));
        assertTrue(grid.isLayoutRequested() && row.isLayoutRequested());
    }

    @Test
    public void searchBarFocusesItsField() {
        var bar = new SearchBar(context());
        run(20, new E(bar));
        assertTrue(bar.y && bar.q.isFocused());
    }

    @Test
    public void requestManagerJoinsItsLifecycleOnce() {
        var manager = new l_2();
        run(21, manager);
        // After two runs the listener list holds the manager exactly once.
        run(21, manager);
        assertEquals(List.of(manager), manager.r.listeners);
    }

    @Test
    public void datePickerBoundsFollowMinMaxUntilAColumnDiffers() {
        var picker = new DatePicker();
        var days = new VerticalGridView(context());
        picker.r.addAll(List.of(new DateColumn(), new DateColumn(), new DateColumn()));
        // Only the middle slot has a view, so only that column's selection can be checked.
        picker.q.addAll(Arrays.asList(null, days, null));
        picker.N.set(2019, 2, 5);
        picker.O.set(2020, 2, 25);
        picker.P.set(2020, 2, 15);
        run(22, picker);
        String bounds = "";
        for (DateColumn column : picker.r) bounds += column.minValue + "-" + column.maxValue + "=" + column.currentValue + " ";
        assertEquals("0-2=2 1-25=15 2019-2020=2020 ", bounds);
        // 14 is the middle column's current value 15 minus its minimum 1.
        assertEquals(14, days.selectedPosition);
    }

    @Test
    public void otherIdsClearTheHoverAndRefreshDrawableState() {
        var list = new PopupListView(context());
        var background = new StateListDrawable();
        list.setBackground(background);
        // A no-op resolver, set only so the test can see id 99 clear it.
        list.hoverResolver = () -> { };
        list.setPressed(true);
        int[] pressed = {android.R.attr.state_pressed};
        // The pressed state is not yet in the drawable's state, and the run with id 99 brings it
        // in.
        assertFalse(StateSet.stateSetMatches(pressed, background.getState()));
        run(99, list);
        assertNull(list.hoverResolver);
        assertTrue(StateSet.stateSetMatches(pressed, background.getState()));
    }
}
