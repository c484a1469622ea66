/*
 * Joins the callbacks of a batch of asynchronous preference updates for ResumeFragment. All
 * callbacks of one batch share one AtomicInteger and the same totalCount, so only the call that
 * brings the count to totalCount acts, in whatever order they finish. A first-stage callback
 * starts a second batch with a fresh counter, and the last callback of that batch puts the items
 * into the owner's adapter and calls updateState(false, false).
 */
package app.playlist.ui;

import ib.player.base.helper.LoadCallback;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

// Counts finished lookups. Modes 0 (series) and 1 (movies) start one update per item
// once all lookups are done; modes 3 (series) and 2 (movies) hand the list to the owner.
public final class ResumeBatchCallback implements LoadCallback {
    public final int mode;
    public final ResumeFragment owner;
    /**
     * Shared by each callback of one batch; counts the ones that have finished.
     */
    public final AtomicInteger completedCount;
    public final int totalCount;
    /**
     * Passed unchanged from the first stage to the second, and then handed to the adapter.
     */
    public final ArrayList items;

    public ResumeBatchCallback(ResumeFragment owner, AtomicInteger completedCount, int totalCount, ArrayList items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.completedCount = completedCount;
        this.totalCount = totalCount;
        this.items = items;
    }

    @Override
    public final void onAllLoaded() {
        switch (mode) {
            case 0: {
                // incrementAndGet is atomic, so with totalCount 3 only the third call passes,
                // whatever thread it runs on; a totalCount of 0 is never reached.
                if (completedCount.incrementAndGet() == totalCount) {
                    ArrayList list = items;
                    ResumeFragment fragment = owner;
                    // An empty list would start no updates and so get no callback, so the adapter
                    // is filled here directly.
                    if (!list.isEmpty()) {
                        int total = list.size();
                        // The second stage counts to the list size, one update per item.
                        AtomicInteger counter = new AtomicInteger(0);
                        for (Object item : list) {
                            ResumeSeriesModel model = (ResumeSeriesModel) item;
                            PreferenceHelper.getInstance(fragment.context)
                                    .updateSeriesResume(model.getName(), true, model.getSeason_pos(), model.getEpisode_pos(),
                                    new ResumeBatchCallback(fragment, counter, total, list, 3));
                        }
                    } else {
                        fragment.adapter.setSeriesList(list);
                        fragment.updateState(false, false);
                    }
                }
                return;
            }
            case 1: {
                if (completedCount.incrementAndGet() == totalCount) {
                    ArrayList list = items;
                    ResumeFragment fragment = owner;
                    if (!list.isEmpty()) {
                        int total = list.size();
                        AtomicInteger counter = new AtomicInteger(0);
                        for (Object item : list) {
                            ResumeModel model = (ResumeModel) item;
                            PreferenceHelper.getInstance(fragment.context)
                                    .updateMovieResume(model.getStream_id(), model.getTmdb_id(), true, model.getLast_position(),
                                    model.getPro(), new ResumeBatchCallback(fragment, counter, total, list, 2));
                        }
                    } else {
                        fragment.adapter.setMovieList(list);
                        fragment.updateState(false, false);
                    }
                }
                return;
            }
            case 2: {
                if (completedCount.incrementAndGet() == totalCount) {
                    ResumeFragment fragment = owner;
                    fragment.adapter.setMovieList(items);
                    fragment.updateState(false, false);
                }
                return;
            }
            // Mode 3, and any mode other than 0 to 2, fills the series list.
            default: {
                if (completedCount.incrementAndGet() == totalCount) {
                    ResumeFragment fragment = owner;
                    fragment.adapter.setSeriesList(items);
                    fragment.updateState(false, false);
                }
                return;
            }
        }
    }
}
