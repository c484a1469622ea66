/*
 * Builds a series' detail page from the series field. It shows the title, a trailer button that
 * sends the series' TMDB id to the videos request with MultiAdapter kind 7 as callback, and the
 * episode list, which fills once the portal's series-info answer arrives. An episode click picks
 * the TV or phone player and passes the name, a copy of all episodes, the clicked index and that
 * episode's stream URL.
 */
package ib.player.pages.series;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import api.ApiClient;
import app.adapter.MultiAdapter;
import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.models.EpisodeModel;
import ib.player.models.SeriesModel;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/** A series' page: its episodes (a click plays it) and its trailer (the videos service's answer goes to MultiAdapter). */
public class SeriesInfoFragment extends BaseFragment {
    /**
     * Must be set before the view is built, because the title, the trailer click and the episode
     * request all read it.
     */
    public SeriesModel series;
    public List<EpisodeModel> episodes = new ArrayList<>();

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(series.getName());
        Button trailer = view.findViewById(R.id.action_button);
        trailer.setText(AppHelper.loadWords(j()).getTrailer());
        trailer.setVisibility(View.VISIBLE);
        trailer.setOnClickListener(button -> ((Call) ApiClient.getService(ApiClient.TMDB_URL).seriesVideos(series.getTmdb_id())).enqueue(new MultiAdapter(7, this)));
        Portal.<List<EpisodeModel>>request("get_series_info", "series_id", series.getSeries_id(), new TypeToken<List<EpisodeModel>>() {}.getType(), answer -> {
            // A null answer becomes an empty list, and if the view is already gone the list is not
            // shown.
            episodes = answer == null ? new ArrayList<>() : answer;
            if (getView() != null) showList(getView(), R.id.item_list, episodes, (item, position, clicked) -> {
                if ((Boolean) clicked) {
                    Class<?> player = AppHelper.isTvDevice(j()) ? SeriesPlayerActivity.class : SeriesMobilePlayerActivity.class;
                    // position is the clicked row's index, so together with the copied list it
                    // marks which episode the URL belongs to.
                    AppHelper.play(j(), new Intent(j(), player).putExtra("name", series.getName()).putExtra("episodes", new ArrayList<>(episodes))
                            .putExtra("index", (Integer) position).putExtra("url", Portal.url("series", ((EpisodeModel) item).getId(), "ts")));
                }
                return null;
            });
        });
        return view;
    }
}
