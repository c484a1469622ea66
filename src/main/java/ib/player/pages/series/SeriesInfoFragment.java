package ib.player.pages.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.models.EpisodeModel;
import ib.player.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

/** A series' page: its episodes. */
public class SeriesInfoFragment extends BaseFragment {
    public SeriesModel series;
    public List<EpisodeModel> episodes = new ArrayList<>();

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(series.getName());
        Portal.<List<EpisodeModel>>request("get_series_info", "series_id", series.getSeries_id(), new TypeToken<List<EpisodeModel>>() {}.getType(), answer -> {
            episodes = answer == null ? new ArrayList<>() : answer;
            if (getView() != null) showList(getView(), R.id.item_list, episodes, null);
        });
        return view;
    }
}
