/*
 * Drives the catch-up tab as a chain of lists. A category click asks the portal for that
 * category's live streams and keeps only archived ones. A channel click remembers the channel and
 * sends its catch-up EPG request, whose listings come back to showEpgListings. The remembered
 * channel is shared state, because a programme click builds its timeshift path from it. The
 * handler owns the auto-scroll task: each new listing reschedules it and onRemove cancels it.
 */
package ib.player.pages.catchup;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiClient;
import app.adapter.MultiAdapter;
import app.dispatch.DispatchTask;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.databinding.ScreenBinding;
import ib.player.models.CategoryModel;
import ib.player.models.ChannelModel;
import ib.player.models.EpgModel;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * The catch-up tab: categories with archived channels, their channels, and a channel's archived programmes
 * (the portal's answer arrives through MultiAdapter kind 12); the programme list scrolls itself (DispatchTask 23).
 */
public class CatchUpFragment extends BaseFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;
    public List<EpgModel> epgListings = new ArrayList<>();
    /**
     * One instance is kept so that removeCallbacks cancels exactly the task that was posted.
     */
    public DispatchTask autoScroll = new DispatchTask(23, this);
    /**
     * Set by the last channel click and read when a programme is played.
     */
    ChannelModel channel;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_catch_up, container, false);
        binding = ScreenBinding.bind(view);
        showList(view, R.id.category_list, MyApp.catchUpCategories, (item, position, clicked) -> {
            if ((Boolean) clicked) {
                Portal.<List<ChannelModel>>request("get_live_streams", "category_id", ((CategoryModel) item).getId(), Portal.CHANNELS, answer -> {
                    // A null answer becomes an empty list, so the filter and the list still run.
                    List<ChannelModel> archived = answer == null ? new ArrayList<>() : answer;
                    // Only channels whose tv_archive is exactly 1 stay, so 0 or any other value
                    // drops the channel.
                    archived.removeIf(channel -> channel.getTv_archive() != 1);
                    // The answer may arrive after the view is gone, and then nothing is shown.
                    if (getView() != null) showList(getView(), R.id.item_list, archived, this::onChannel);
                });
            }
            return null;
        });
        return view;
    }

    /** A click on a channel asks the portal for its archived programmes. */
    Object onChannel(Object item, Object position, Object clicked) {
        if ((Boolean) clicked) {
            channel = (ChannelModel) item;
            ((Call) ApiClient.getService(Portal.host).catchUpEpg(Portal.username, Portal.password, channel.getStream_id())).enqueue(new MultiAdapter(12, this));
        }
        return null;
    }

    /** Lists the programmes (a click plays one) and starts their auto-scroll. */
    public void showEpgListings(List listings) {
        if (getView() == null) return;
        showList(getView(), R.id.epg_list, listings, (item, position, clicked) -> {
            if ((Boolean) clicked) {
                EpgModel programme = (EpgModel) item;
                // The path is minutes/start/stream id. A 5,400,000 ms programme on stream 42 with
                // start S gives "90/S/42". Integer division drops partial minutes, so 90,059 ms
                // gives 1.
                String path = programme.getDuration() / 60000 + "/" + programme.getTimeshiftStart() + "/" + channel.getStream_id();
                AppHelper.play(j(), new Intent(j(), CatchUpPlayerActivity.class).putExtra("title", programme.toString())
                        .putExtra("url", Portal.url("timeshift", path, "ts")).putExtra("duration", programme.getDuration()));
            }
            return null;
        });
        // Removing first keeps a single pending auto-scroll, and the new list restarts its 8.5 s
        // delay.
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, 8500);
    }

    @Override
    protected void onRemove() {
        // Keeps a pending auto-scroll from running after the fragment leaves.
        handler.removeCallbacks(autoScroll);
    }
}
