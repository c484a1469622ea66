package movies;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.base.BaseFragment;
import ib.player.models.MovieModel;

/** A movie's details and cast; cast clicks and focus go to SettingsActionHandler kind 2. */
public class MovieDetailFragment extends BaseFragment {
    public MovieModel movie;
    /** Starts a cast member's credits screen. */
    public ActivityResultLauncher<Intent> creditLauncher = new ActivityResultLauncher<Intent>() {
        @Override
        public void a(Intent intent) {
            startActivity(intent);
        }
    };

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(movie.getName());
        showList(view, R.id.item_list, movie.getCast(), new SettingsActionHandler(2, this));
        return view;
    }
}
