package app.playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import adapters.SettingsAdapter;
import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What to continue watching. Each saved movie and series is looked up at the portal (one that is gone is
 * dropped), then saved again and listed, through ResumeBatchCallback: modes 0 (series) and 1 (movies).
 */
public class ResumeFragment extends Fragment {
    public Context context;
    public ResumeAdapter adapter;
    final Map<String, String> movieNames = new HashMap<>();
    View root;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_resume, container, false);
        root = view;
        context = j();
        ((TextView) view.findViewById(R.id.tv_title)).setText(AppHelper.loadWords(context).getContinue_watching());
        adapter = new ResumeAdapter();
        ((RecyclerView) view.findViewById(R.id.item_list)).setAdapter(adapter);
        updateState(true, false);
        PreferenceHelper helper = new PreferenceHelper(context, 0);
        ArrayList series = new ArrayList(helper.getSeriesResumes());
        ResumeBatchCallback seriesDone = new ResumeBatchCallback(this, new AtomicInteger(), Math.max(1, series.size()), series, 0);
        if (series.isEmpty()) seriesDone.onAllLoaded();
        for (Object item : new ArrayList(series)) {
            Portal.<List<JsonObject>>request("get_series", null, null, new TypeToken<List<JsonObject>>() {}.getType(), all -> {
                boolean found = false;
                for (JsonObject one : all == null ? new ArrayList<JsonObject>() : all) found |= one.get("name").getAsString().equals(((ResumeSeriesModel) item).getName());
                if (!found) series.remove(item);
                seriesDone.onAllLoaded();
            });
        }
        ArrayList movies = new ArrayList(helper.getMovieResumes());
        ResumeBatchCallback moviesDone = new ResumeBatchCallback(this, new AtomicInteger(), Math.max(1, movies.size()), movies, 1);
        if (movies.isEmpty()) moviesDone.onAllLoaded();
        for (Object item : new ArrayList(movies)) {
            String id = ((ResumeModel) item).getStream_id();
            Portal.<JsonObject>request("get_vod_info", "vod_id", id, JsonObject.class, answer -> {
                if (answer == null || !answer.has("info") || answer.get("info").isJsonNull()) {
                    movies.remove(item);
                } else {
                    movieNames.put(id, answer.getAsJsonObject("info").get("name").getAsString());
                }
                moviesDone.onAllLoaded();
            });
        }
        return view;
    }

    /** Shows the rows once loading is over; the whole block hides while there is nothing to resume. */
    public void updateState(boolean loading, boolean empty) {
        if (root != null) root.setVisibility(loading || empty || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** The resume rows: movies with the percent watched, then series with their episode. */
    public class ResumeAdapter extends SettingsAdapter {
        List movies = new ArrayList();
        List series = new ArrayList();

        public void setMovieList(ArrayList list) {
            movies = new ArrayList();
            for (Object item : list) movies.add(movieNames.get(((ResumeModel) item).getStream_id()) + " (" + ((ResumeModel) item).getPro() + "%)");
            refresh();
        }

        public void setSeriesList(ArrayList list) {
            series = list;
            refresh();
        }

        void refresh() {
            items = new ArrayList(movies);
            items.addAll(series);
            notifyChanged();
        }
    }
}
