/*
 * Builds the continue-watching block from the saved series and movie resumes. Each saved entry
 * triggers one portal request, and every answer fills a model map or drops the entry. Every answer
 * then calls its batch's onAllLoaded. The adapter's rows combine both lists, movies first, and
 * open routes clicks by row type. The block stays hidden through updateState until it is shown.
 */
package app.playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import adapters.SettingsAdapter;
import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.MovieModel;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;
import movies.MovieDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What to continue watching. Each saved movie and series is looked up at the portal (one that is gone is
 * dropped), then saved again and listed, through ResumeBatchCallback: modes 0 (series) and 1 (movies). A click on a
 * row resumes it.
 */
public class ResumeFragment extends Fragment {
    /**
     * Taken from j() in w, so it is only set once the view has been created.
     */
    public Context context;
    public ResumeAdapter adapter;
    /**
     * Movie details keyed by stream id, filled by the get_vod_info answers. setMovieList and open
     * read them.
     */
    final Map<String, MovieModel> movieModels = new HashMap<>();
    /**
     * Series keyed by name, filled from the get_series answers. open reads them.
     */
    final Map<String, SeriesModel> seriesModels = new HashMap<>();
    /**
     * Null until w runs, which makes updateState a no-op before then.
     */
    View root;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_resume, container, false);
        root = view;
        context = j();
        ((TextView) view.findViewById(R.id.tv_title)).setText(AppHelper.loadWords(context).getContinue_watching());
        adapter = new ResumeAdapter();
        adapter.listener = this::open;
        ((RecyclerView) view.findViewById(R.id.item_list)).setAdapter(adapter);
        // Starts hidden as loading.
        updateState(true, false);
        PreferenceHelper helper = new PreferenceHelper(context, 0);
        ArrayList series = new ArrayList(helper.getSeriesResumes());
        // The total is at least 1, so an empty list is finished by the single onAllLoaded call on
        // the next line. With three series the total is 3, and each of the three answers calls
        // onAllLoaded once.
        ResumeBatchCallback seriesDone = new ResumeBatchCallback(this, new AtomicInteger(), Math.max(1, series.size()), series, 0);
        if (series.isEmpty()) seriesDone.onAllLoaded();
        // The loop walks a copy because the callbacks remove from series. If an answer arrived
        // during the loop, removing from the list being walked would throw
        // ConcurrentModificationException.
        for (Object item : new ArrayList(series)) {
            String name = ((ResumeSeriesModel) item).getName();
            Portal.<List<SeriesModel>>request("get_series", null, null, Portal.SERIES, all -> {
                // A null answer counts as empty. Names must match exactly; if several series share
                // the name, the last one wins.
                for (SeriesModel one : all == null ? new ArrayList<SeriesModel>() : all) if (one.getName().equals(name)) seriesModels.put(name, one);
                // A series not found at the portal is dropped from the list handed to the batch.
                if (!seriesModels.containsKey(name)) series.remove(item);
                seriesDone.onAllLoaded();
            });
        }
        ArrayList movies = new ArrayList(helper.getMovieResumes());
        ResumeBatchCallback moviesDone = new ResumeBatchCallback(this, new AtomicInteger(), Math.max(1, movies.size()), movies, 1);
        if (movies.isEmpty()) moviesDone.onAllLoaded();
        // Walks a copy for the same reason as the series loop.
        for (Object item : new ArrayList(movies)) {
            String id = ((ResumeModel) item).getStream_id();
            Portal.<JsonObject>request("get_vod_info", "vod_id", id, JsonObject.class, answer -> {
                // A null answer, a missing info key or a JSON null info all drop the movie.
                if (answer == null || !answer.has("info") || answer.get("info").isJsonNull()) {
                    movies.remove(item);
                } else {
                    // Only the info object becomes the MovieModel.
                    movieModels.put(id, new Gson().fromJson(answer.get("info"), MovieModel.class));
                }
                moviesDone.onAllLoaded();
            });
        }
        return view;
    }

    /** A movie row plays the movie from where it was left; a series row opens the series' page. */
    Object open(Object item, Object position, Object clicked) {
        // Focus events, which come with clicked FALSE, do nothing.
        if (!(Boolean) clicked) return null;
        // Series rows hold the ResumeSeriesModel objects themselves, while movie rows hold label
        // strings, so the type tells the two apart.
        if (item instanceof ResumeSeriesModel) {
            ((MainActivity) j()).getCurrentFragment().openItem(seriesModels.get(((ResumeSeriesModel) item).getName()), position, clicked);
        } else {
            // Movie rows come first, so a movie row's position is also its index in resumes.
            ResumeModel resume = (ResumeModel) adapter.resumes.get((Integer) position);
            MovieDetailFragment.play(j(), movieModels.get(resume.getStream_id()), resume.getLast_position());
        }
        return null;
    }

    /** Shows the rows once loading is over; the whole block hides while there is nothing to resume. */
    public void updateState(boolean loading, boolean empty) {
        // Loading or empty always hides. Otherwise the block shows only when the adapter has at
        // least one row.
        if (root != null) root.setVisibility(loading || empty || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** The resume rows: movies with the percent watched, then series with their episode. */
    public class ResumeAdapter extends SettingsAdapter {
        /**
         * Label strings for the movie rows.
         */
        List movies = new ArrayList();
        /**
         * ResumeSeriesModel objects, shown through their toString.
         */
        List series = new ArrayList();
        /**
         * The ResumeModel list whose order matches the movie rows.
         */
        List resumes = new ArrayList();

        public void setMovieList(ArrayList list) {
            movies = new ArrayList();
            resumes = list;
            // Each stream id must already be in movieModels, or getName throws. Example: name
            // "Heat" with pro 42 gives "Heat (42%)".
            for (Object item : list) movies.add(movieModels.get(((ResumeModel) item).getStream_id()).getName() + " (" + ((ResumeModel) item).getPro() + "%)");
            refresh();
        }

        public void setSeriesList(ArrayList list) {
            series = list;
            refresh();
        }

        void refresh() {
            // Items are rebuilt from both lists, movies first, so either setter can run in any
            // order without losing the other's rows.
            items = new ArrayList(movies);
            items.addAll(series);
            notifyChanged();
        }
    }
}
