package ib.player.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingsAdapter;
import callbacks.ItemActionCallback;
import ib.player.app.Portal;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.ChannelModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesInfoFragment;
import movies.MovieDetailFragment;

import java.util.List;

/** A tab screen: it knows its host and its tab tag, and may take keys and focus. */
public abstract class BaseFragment extends Fragment {
    /**
     * Set by whoever creates the fragment; openItem passes it on and casts it to MainActivity.
     */
    public FragmentHost listener;
    public String tabTag = "";

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        // The tag is empty when the arguments lack it.
        if (getArguments() != null) tabTag = getArguments().getString("tag", "");
    }

    /** Gets keys first while the content has focus; true when the key was used. */
    public boolean handleKeyEvent(KeyEvent event) {
        // The default false passes every key on to the activity.
        return false;
    }

    /** True while focus moves inside the screen, so left and right stay in it. */
    public boolean hasInnerFocus() {
        return false;
    }

    public void focusContent() {
        View view = getView();
        if (view != null) view.requestFocus();
    }

    /**
     * Opens a clicked item as its tab does: a movie shows its details, a series its page, and a channel plays live in
     * the player a movie's Play button picks, in the Settings' live stream format, and goes to the front of the
     * recent channels.
     */
    public Object openItem(Object item, Object position, Object clicked) {
        // Focus changes also arrive here; only a click opens the item.
        if (!(Boolean) clicked) return null;
        if (item instanceof ChannelModel) {
            String id = ((ChannelModel) item).getStream_id();
            PreferenceHelper helper = new PreferenceHelper(j(), 0);
            // The channel becomes recent before playback starts.
            helper.addRecentChannel(id);
            // Used as the stream's extension: channel 42 with format m3u8 plays
            // host/live/user/pass/42.m3u8.
            String format = ((SharedPreferences) helper.preferences).getString("live_stream_format", "ts");
            // Title and url go as extras, which AppHelper.play reads to hand the url to an
            // external player.
            AppHelper.play(j(), new Intent(j(), AppHelper.isTvDevice(j()) ? MoviePlayerActivity.class : MovieMobilePlayerActivity.class)
                    .putExtra("title", item.toString()).putExtra("url", Portal.url("live", id, format)));
            return null;
        }
        BaseFragment page;
        if (item instanceof MovieModel) {
            MovieDetailFragment detail = new MovieDetailFragment();
            detail.movie = (MovieModel) item;
            page = detail;
        } else {
            SeriesInfoFragment info = new SeriesInfoFragment();
            info.series = (SeriesModel) item;
            page = info;
        }
        Bundle arguments = new Bundle();
        // The page keeps this tab's tag and host, so it opens within the same tab.
        arguments.putString("tag", tabTag);
        page.N(arguments);
        page.listener = listener;
        ((MainActivity) listener).showFragment(page);
        return null;
    }

    /** Shows items as rows in the list with that id under root; clicks and focus go to listener. */
    protected SettingsAdapter showList(View root, int listId, List items, ItemActionCallback listener) {
        SettingsAdapter adapter = new SettingsAdapter();
        adapter.items = items;
        // -1 leaves no row selected at first.
        adapter.selectedPosition = -1;
        adapter.listener = listener;
        ((RecyclerView) root.findViewById(listId)).setAdapter(adapter);
        return adapter;
    }
}
