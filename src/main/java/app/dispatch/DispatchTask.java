/*
 * Runs one of many small jobs, chosen by an integer id, against a target object given at
 * construction. Many cases repost this same instance on a Handler, a view or an executor, which
 * turns one task object into a repeating loop: image rotation every 10 seconds, scroll animation
 * every 8.5 seconds, playback progress every second, and per-frame auto-scroll. Other cases do
 * one-off work, such as draining a task queue, cleaning enqueued references, finishing a sheet
 * settle or refreshing date picker columns. The target must be of the type that the chosen case
 * casts it to.
 */
package app.dispatch;

import host.ViewHost;

import slideshow.SlideshowFragment;

import flush.Flusher;

import billing.BillingCodes;
import billing.BillingConnection;
import billing.BillingStatus;
import billing.PurchaseHandler;

import banner.Banner;

import carousel.CarouselFragment;

import monitor.Monitor;
import monitor.Worker;

import autoscroll.Flinger;
import autoscroll.ScrollState;

import drag.DragHelper;

import sheet.SheetCallback;

import cleanup.Cleaner;
import cleanup.Ref;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.j_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m_2;
import androidx.leanback.widget.E;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.o_2;
import androidx.leanback.widget.picker.DatePicker;

import com.bumptech.glide.l_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import picker.DateColumn;

import checks.Checks;

import ib.player.pages.catchup.CatchUpFragment;
import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesCategoryFragment;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

import io.realm.w_2;

import java.lang.ref.ReferenceQueue;
import java.util.logging.Level;

import widget.PopupListView;

import util.TimeUtils;

/**
 * Implements Runnable so the same instance can be passed to Handler.postDelayed,
 * View.postOnAnimation or an Executor. All mutable state lives in the target; the task holds only
 * the id and the target.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 28 each have their own case, and any other value takes
     * the default branch.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the chosen case needs. A target of the wrong type throws
     * ClassCastException at that cast.
     */
    public final Object target;

    public DispatchTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                TaskQueue taskQueue = (TaskQueue) target;
                // Runs queued tasks until none is left
                while (true) {
                    Task task;
                    // nextTask is called while holding the queue's monitor. The lock is released
                    // before the task runs, so the queue is not locked during the work.
                    synchronized (taskQueue) {
                        task = taskQueue.nextTask();
                    }
                    // A null from nextTask ends the loop and this run.
                    if (task == null) {
                        return;
                    }
                    TaskItem taskItem = task.item;
                    Checks.checkNotNull(taskItem);
                    // The level is checked once per task. When FINE is off, startTime stays -1 and
                    // no timing or status calls are made.
                    boolean isLoggable = TaskQueue.logger.isLoggable(Level.FINE);
                    long startTime = isLoggable ? System.nanoTime() : -1L;
                    if (isLoggable) {
                        android.support.v4.media.session.b_2.a(task, taskItem, "starting");
                    }
                    try {
                        TaskQueue.runTask(taskQueue, task);
                    } catch (Throwable th) {
                        try {
                            // Before the failure propagates, this same runnable is handed back to
                            // the backend executor, so the queue continues to be drained in
                            // another run. The throwable is then rethrown, and the finally block
                            // reports the failed run with its elapsed nanoseconds.
                            taskQueue.backend.executor.execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                android.support.v4.media.session.b_2.a(task, taskItem, "failed a run in " + android.support.v4.media.session.b_2.m(System.nanoTime() - startTime));
                            }
                        }
                    }
                    // Reached only when runTask returned normally. The loop then fetches the next
                    // task.
                    if (isLoggable) {
                        android.support.v4.media.session.b_2.a(task, taskItem, "finished run in " + android.support.v4.media.session.b_2.m(System.nanoTime() - startTime));
                    }
                }
            }
            case 1: {
                final SlideshowFragment fragment = (SlideshowFragment) target;
                // With an empty list nothing is loaded, but the task still reposts itself below,
                // so rotation begins once URLs are present.
                if (!fragment.imageUrls.isEmpty()) {
                    try {
                        // Finds the first position whose URL equals currentImageUrl, skipping null
                        // entries. With duplicates only the first match counts, so in [a, b, a]
                        // showing a always moves to b and the last entry is never reached from a.
                        int index = -1;
                        for (int i = 0; i < fragment.imageUrls.size(); i++) {
                            if (fragment.imageUrls.get(i) != null && ((String) fragment.imageUrls.get(i)).equals(fragment.currentImageUrl)) {
                                index = i;
                                break;
                            }
                        }
                        // When no match is found, including when currentImageUrl is null or no
                        // longer in the list, rotation restarts at the first URL. Otherwise it
                        // advances with wrap-around: with 3 URLs, index 2 goes to (2 + 1) % 3 = 0.
                        if (index == -1) {
                            fragment.currentImageUrl = (String) fragment.imageUrls.get(0);
                        } else {
                            fragment.currentImageUrl = (String) fragment.imageUrls.get((index + 1) % fragment.imageUrls.size());
                        }
                        // The fragment's context and the chosen URL go through the Glide calls,
                        // with binding.backgroundImage as the destination. Any exception in this
                        // block is printed and the schedule continues.
                        Context context = fragment.J();
                        com.bumptech.glide.b_2.b(context).b(context).n(fragment.currentImageUrl).A(fragment.binding.backgroundImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The 10000 ms repost happens whether or not the load succeeded. The loop
                // therefore runs until this runnable is removed from the fragment's handler.
                fragment.handler.postDelayed(this, 10000);
                return;
            }
            case 2: {
                ((Flusher) target).flush();
                return;
            }
            case 3: {
                PurchaseHandler purchaseHandler = (PurchaseHandler) target;
                BillingConnection billingConnection = purchaseHandler.billingConnection;
                // The connection state is set to 0 before anything is reported. The same
                // errorStatus is then logged with 24 and 6 and passed to onResult, so the handler
                // receives exactly the status that was logged.
                billingConnection.setConnectionState(0);
                BillingStatus billingStatus = BillingCodes.errorStatus;
                billingConnection.logResult(24, 6, billingStatus);
                purchaseHandler.onResult(billingStatus);
                return;
            }
            case 4: {
                final Banner banner = (Banner) target;
                ViewGroup viewGroup = banner.binding.scrollContainer;
                // Animates scrollY from the top to the height of the container's first child. The
                // container must have at least one child, because getChildAt(0) is dereferenced.
                ObjectAnimator anim = ObjectAnimator.ofInt(viewGroup, "scrollY", 0, viewGroup.getChildAt(0).getHeight());
                anim.setDuration(7500L);
                anim.start();
                // The 8500 ms repost is 1000 ms longer than the 7500 ms animation. Each pass
                // therefore finishes and rests at the bottom for about a second, then jumps back
                // to 0 when the next animation starts.
                banner.handler.postDelayed(this, 8500L);
                return;
            }
            case 5: {
                final MovieMobilePlayerActivity movieMobilePlayerActivity = (MovieMobilePlayerActivity) target;
                Handler handler = movieMobilePlayerActivity.handler;
                try {
                    // With no player the body is skipped, but the task still reposts, so updates
                    // resume once a player is set.
                    if (movieMobilePlayerActivity.player != null) {
                        long duration = movieMobilePlayerActivity.player.getDuration();
                        long currentPosition = movieMobilePlayerActivity.player.getCurrentPosition();
                        movieMobilePlayerActivity.positionText.setText(TimeUtils.formatDuration(currentPosition, false, false));
                        movieMobilePlayerActivity.durationText.setText(TimeUtils.formatDuration(duration, false, false));
                        // When the percentage is above 98, pending posts of progressUpdater are
                        // removed and this run returns without reposting, which ends the loop. At
                        // 98 or below, the loop continues.
                        int progress = TimeUtils.progressPercent(currentPosition, duration);
                        movieMobilePlayerActivity.progressBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(movieMobilePlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the player or formatting resets the bar to 0 and
                    // falls through to the repost, so one failed read does not stop the loop.
                    movieMobilePlayerActivity.progressBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 6: {
                // Same one-second progress loop as case 5, for MoviePlayerActivity, with the same
                // stop above 98 and the same reset to 0 on an exception.
                final MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) target;
                Handler handler = moviePlayerActivity.handler;
                try {
                    if (moviePlayerActivity.player != null) {
                        long duration = moviePlayerActivity.player.getDuration();
                        long currentPosition = moviePlayerActivity.player.getCurrentPosition();
                        moviePlayerActivity.positionText.setText(TimeUtils.formatDuration(currentPosition, false, false));
                        moviePlayerActivity.durationText.setText(TimeUtils.formatDuration(duration, false, false));
                        int progress = TimeUtils.progressPercent(currentPosition, duration);
                        moviePlayerActivity.progressBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(moviePlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    moviePlayerActivity.progressBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 7: {
                // Same rotation as case 1, for a CarouselFragment. It uses the first match of the
                // current URL, advances with wrap-around, falls back to index 0, and reposts every
                // 10000 ms.
                final CarouselFragment carouselFragment = (CarouselFragment) target;
                if (!carouselFragment.imageUrls.isEmpty()) {
                    try {
                        int index = -1;
                        for (int i = 0; i < carouselFragment.imageUrls.size(); i++) {
                            if (carouselFragment.imageUrls.get(i) != null && ((String) carouselFragment.imageUrls.get(i)).equals(carouselFragment.currentImageUrl)) {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            carouselFragment.currentImageUrl = (String) carouselFragment.imageUrls.get(0);
                        } else {
                            carouselFragment.currentImageUrl = (String) carouselFragment.imageUrls.get((index + 1) % carouselFragment.imageUrls.size());
                        }
                        Context context = carouselFragment.J();
                        com.bumptech.glide.b_2.b(context).b(context).n(carouselFragment.currentImageUrl).A(carouselFragment.binding.backgroundImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                carouselFragment.handler.postDelayed(this, 10000);
                return;
            }
            case 8: {
                final Cleaner cleaner = (Cleaner) target;
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, then that reference is
                        // cleaned. The loop returns once the thread is interrupted.
                        cleaner.clean((Ref) ((ReferenceQueue) cleaner.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Restoring the interrupt flag keeps the interruption visible on this
                        // thread after the loop exits.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 9: {
                Monitor monitor = (Monitor) target;
                // process() runs while holding monitor.lock, so it is serialised with any other
                // code that synchronises on that same lock.
                synchronized (monitor.lock) {
                    ((Worker) monitor.worker).process();
                }
                return;
            }
            case 10: {
                final Flinger flinger = (Flinger) target;
                PopupListView listView = flinger.targetView;
                final ScrollState state = flinger.scroller;
                // Nothing happens once animating is false. The task is reposted only from inside
                // this branch, so clearing the flag ends the frame loop.
                if (flinger.animating) {
                    // A pending reset restarts the ramp. The start and delta timestamps become
                    // now, stopTime of -1 marks that no stop time is set, and stopValue becomes
                    // 0.5.
                    if (flinger.needsReset) {
                        flinger.needsReset = false;
                        long startTime = state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.stopTime = -1L;
                        state.deltaTime = startTime;
                        state.stopValue = 0.5f;
                    }
                    // Stops when a stop time exists and its ramp-down duration has fully elapsed,
                    // or when shouldAnimate returns false. The -1 stopTime set by a reset never
                    // satisfies the first test.
                    if (state.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.rampDownDuration || !flinger.shouldAnimate()) {
                        flinger.animating = false;
                    } else {
                        if (flinger.needsCancel) {
                            flinger.needsCancel = false;
                            // Cancel the touch that is currently in progress on the list
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // ACTION_CANCEL ends the touch gesture the list is tracking, so the
                            // list does not treat the auto-scroll as a drag. The event is recycled
                            // after use.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(event);
                            event.recycle();
                        }
                        // A deltaTime of 0 means the start timestamps were never set, so no
                        // elapsed time can be measured.
                        if (state.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = state.valueAt(currentTimeMillis);
                        // Elapsed time is measured from the previous frame, and deltaTime is then
                        // moved to now, so each frame scrolls only for its own interval.
                        long elapsed = currentTimeMillis - state.deltaTime;
                        state.deltaTime = currentTimeMillis;
                        // The factor 4v - 4v² is 0 at v = 0 and at v = 1, and peaks at 1 when v =
                        // 0.5. For example, v = 0.5 with 16 ms elapsed and targetVelocity 2
                        // scrolls by 16 × 1 × 2 = 32; the int cast drops any fraction.
                        flinger.listTarget.scrollListBy((int) (elapsed * (value * 4.0f + -4.0f * value * value) * state.targetVelocity));
                        // Reposting on the next animation frame keeps the scroll going until the
                        // stop test above clears animating.
                        listView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 11: {
                // The priority applies to whichever thread runs this task, before the work starts.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((w_2) target).run();
                return;
            }
            case 12: {
                ((DragHelper) target).setDragState(0);
                return;
            }
            case 13: {
                final SheetCallback sheetCallback = (SheetCallback) target;
                // posted is cleared first, so the settle call below may post this callback again.
                sheetCallback.posted = false;
                final BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) sheetCallback.behavior;
                DragHelper dragHelper = sheetBehavior.M;
                // While the drag helper reports that it is still settling, settle is called again
                // with the same target state. Otherwise, C is called with that state only when the
                // behaviour's L_3 field equals 2; in any other case nothing is done.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetCallback.settle(sheetCallback.targetState);
                    return;
                } else if (sheetBehavior.L_3 == 2) {
                    sheetBehavior.C(sheetCallback.targetState);
                    return;
                } else {
                    return;
                }
            }
            case 14: {
                j_2 activity = (j_2) target;
                // Exactly two failures are swallowed, each matched by its full message text: an
                // IllegalStateException about acting after onSaveInstanceState, and a
                // NullPointerException about a null FragmentHostCallback handler. Any other
                // exception, or the same type with a different message, is rethrown.
                try {
                    j_2.i(activity);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            }
            case 15: {
                final androidx.databinding.e_2 viewDataBinding = (androidx.databinding.e_2) target;
                // The flag q is cleared first, inside a block synchronised on this task object.
                synchronized (this) {
                    viewDataBinding.q = false;
                }
                // Drain the reference queue
                while (androidx.databinding.e_2.x.poll() != null) {
                }
                // When view r is not attached, listener y is removed and then added again, so it
                // is registered only once, and the remaining steps are skipped for this run.
                if (!viewDataBinding.r.isAttachedToWindow()) {
                    viewDataBinding.r.removeOnAttachStateChangeListener(androidx.databinding.e_2.y);
                    viewDataBinding.r.addOnAttachStateChangeListener(androidx.databinding.e_2.y);
                    return;
                }
                // s is true only around the K call below. A run that arrives while K is executing
                // therefore calls P instead of entering K again.
                if (viewDataBinding.s) {
                    viewDataBinding.P();
                    return;
                } else if (viewDataBinding.L()) {
                    viewDataBinding.s = true;
                    viewDataBinding.K();
                    viewDataBinding.s = false;
                    return;
                } else {
                    return;
                }
            }
            case 16: {
                androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) target;
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                return;
            }
            case 17: {
                m_2 fragment = (m_2) target;
                fragment.m0.onDismiss(fragment.u0);
                return;
            }
            case 18: {
                ((FragmentManager) target).y(true);
                return;
            }
            case 19: {
                ((o_2) target).B0();
                return;
            }
            case 20: {
                final SearchBar searchBar = ((E) target).a;
                searchBar.y = true;
                searchBar.q.requestFocus();
                return;
            }
            case 21: {
                final l_2 requestManager = (l_2) target;
                requestManager.r.f(requestManager);
                return;
            }
            case 22: {
                final DatePicker datePicker = (DatePicker) target;
                int[] columnIndices = {datePicker.J, datePicker.I, datePicker.K};
                // min and max stay 1 while every column already visited has P equal to N (for min)
                // or to O (for max). They are ints so that &= can clear them below.
                int min = 1;
                int max = 1;
                for (int index = 2; index >= 0; --index) {
                    if (columnIndices[index] >= 0) {
                        final int calendarField = DatePicker.R[index];
                        // The column is dereferenced below and r is read again without a null
                        // check. r must therefore be set whenever any position is non-negative.
                        final DateColumn column = datePicker.r == null ? null : (DateColumn) datePicker.r.get(columnIndices[index]);
                        boolean changed = false;
                        // While min is 1, the lower bound is read from N. Once an earlier column
                        // differed, P's actual minimum for the field is used instead. For example,
                        // if N and P share the index-2 field, the next column still takes N's
                        // value; if they differ, it takes P's actual minimum.
                        if (min != 0) {
                            final int value = datePicker.N.get(calendarField);
                            if (value != column.minValue) {
                                column.minValue = value;
                                changed = true;
                            }
                        }
                        else {
                            final int actualMinimum = datePicker.P.getActualMinimum(calendarField);
                            if (actualMinimum != column.minValue) {
                                column.minValue = actualMinimum;
                                changed = true;
                            }
                        }
                        // The upper bound follows the same rule, reading from O while max is 1 and
                        // from P's actual maximum after any earlier difference.
                        if (max != 0) {
                            final int value = datePicker.O.get(calendarField);
                            if (value != column.maxValue) {
                                column.maxValue = value;
                                changed = true;
                            }
                        }
                        else {
                            final int actualMaximum = datePicker.P.getActualMaximum(calendarField);
                            if (actualMaximum != column.maxValue) {
                                column.maxValue = actualMaximum;
                                changed = true;
                            }
                        }
                        // The flags are updated after this column's bounds are set, so each
                        // comparison affects only the columns visited after it.
                        min &= ((datePicker.P.get(calendarField) == datePicker.N.get(calendarField)) ? 1 : 0);
                        max &= ((datePicker.P.get(calendarField) == datePicker.O.get(calendarField)) ? 1 : 0);
                        // a is called only when at least one bound actually changed.
                        if (changed) {
                            datePicker.a(columnIndices[index], column);
                        }
                        final int currentValue = datePicker.P.get(calendarField);
                        final DateColumn dateColumn = (DateColumn) datePicker.r.get(columnIndices[index]);
                        // The selected row is the current value's offset from the column minimum;
                        // for example, value 5 with minimum 1 selects position 4. If the grid at
                        // that position is null, only currentValue is stored.
                        if (dateColumn.currentValue != currentValue) {
                            dateColumn.currentValue = currentValue;
                            final VerticalGridView verticalGridView = (VerticalGridView) datePicker.q.get(columnIndices[index]);
                            if (verticalGridView != null) {
                                verticalGridView.setSelectedPosition(currentValue - ((DateColumn) datePicker.r.get(columnIndices[index])).minValue);
                            }
                        }
                    }
                }
                return;
            }
            case 23: {
                final CatchUpFragment catchUpFragment = (CatchUpFragment) target;
                ViewGroup viewGroup = catchUpFragment.binding.scrollContainer;
                ObjectAnimator anim = ObjectAnimator.ofInt(viewGroup, "scrollY", 0, viewGroup.getChildAt(0).getHeight());
                anim.setDuration(7500L);
                anim.start();
                catchUpFragment.handler.postDelayed(this, 8500L);
                return;
            }
            case 24: {
                final CatchUpPlayerActivity catchUpPlayerActivity = (CatchUpPlayerActivity) target;
                Handler handler = catchUpPlayerActivity.handler;
                try {
                    if (catchUpPlayerActivity.player != null) {
                        long duration = catchUpPlayerActivity.player.getDuration();
                        long currentPosition = catchUpPlayerActivity.player.getCurrentPosition();
                        catchUpPlayerActivity.positionText.setText(TimeUtils.formatDuration(currentPosition, false, false));
                        catchUpPlayerActivity.durationText.setText(TimeUtils.formatDuration(duration, false, false));
                        int progress = TimeUtils.progressPercent(currentPosition, duration);
                        catchUpPlayerActivity.progressBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(catchUpPlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    catchUpPlayerActivity.progressBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 25: {
                // Same rotation as case 1, for a SeriesCategoryFragment, including the fallback to
                // the first URL and the unconditional 10000 ms repost.
                final SeriesCategoryFragment seriesFragment = (SeriesCategoryFragment) target;
                if (!seriesFragment.imageUrls.isEmpty()) {
                    try {
                        int index = -1;
                        for (int i = 0; i < seriesFragment.imageUrls.size(); i++) {
                            if (seriesFragment.imageUrls.get(i) != null && ((String) seriesFragment.imageUrls.get(i)).equals(seriesFragment.currentImageUrl)) {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            seriesFragment.currentImageUrl = (String) seriesFragment.imageUrls.get(0);
                        } else {
                            seriesFragment.currentImageUrl = (String) seriesFragment.imageUrls.get((index + 1) % seriesFragment.imageUrls.size());
                        }
                        Context context = seriesFragment.J();
                        com.bumptech.glide.b_2.b(context).b(context).n(seriesFragment.currentImageUrl).A(seriesFragment.binding.backgroundImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                seriesFragment.handler.postDelayed(this, 10000);
                return;
            }
            case 26: {
                // Same one-second progress loop as case 5. Cases 24 and 27 repeat it for their own
                // activities, each stopping above 98 percent.
                final SeriesMobilePlayerActivity seriesMobilePlayerActivity = (SeriesMobilePlayerActivity) target;
                Handler handler = seriesMobilePlayerActivity.handler;
                try {
                    if (seriesMobilePlayerActivity.player != null) {
                        long duration = seriesMobilePlayerActivity.player.getDuration();
                        long currentPosition = seriesMobilePlayerActivity.player.getCurrentPosition();
                        seriesMobilePlayerActivity.positionText.setText(TimeUtils.formatDuration(currentPosition, false, false));
                        seriesMobilePlayerActivity.durationText.setText(TimeUtils.formatDuration(duration, false, false));
                        int progress = TimeUtils.progressPercent(currentPosition, duration);
                        seriesMobilePlayerActivity.progressBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(seriesMobilePlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    seriesMobilePlayerActivity.progressBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 27: {
                final SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) target;
                Handler handler = seriesPlayerActivity.handler;
                try {
                    if (seriesPlayerActivity.player != null) {
                        long duration = seriesPlayerActivity.player.getDuration();
                        long currentPosition = seriesPlayerActivity.player.getCurrentPosition();
                        seriesPlayerActivity.positionText.setText(TimeUtils.formatDuration(currentPosition, false, false));
                        seriesPlayerActivity.durationText.setText(TimeUtils.formatDuration(duration, false, false));
                        int progress = TimeUtils.progressPercent(currentPosition, duration);
                        seriesPlayerActivity.progressBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(seriesPlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    seriesPlayerActivity.progressBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 28: {
                ((w_2) ((ViewHost) target).task).s.m();
                return;
            }
            default: {
                // Any id not listed above lands here. The hover resolver is cleared, and
                // drawableStateChanged then re-evaluates the view's drawable state.
                PopupListView listView = (PopupListView) target;
                listView.hoverResolver = null;
                listView.drawableStateChanged();
            }
        }
    }
}
