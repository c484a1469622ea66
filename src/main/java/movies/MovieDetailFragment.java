package movies;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.models.MovieModel;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;

/** A movie's details, its play button (the TV or phone player) and its cast (clicks and focus to SettingsActionHandler kind 2). */
public class MovieDetailFragment extends BaseFragment {
    public MovieModel movie;
    /** Starts a cast member's credits screen. */
    public ActivityResultLauncher<Intent> creditLauncher = new ActivityResultLauncher<Intent>() {
        @Override
        public void a(Intent intent) {
            // No result is awaited: the launcher just starts the credits screen as a normal
            // activity.
            startActivity(intent);
        }
    };

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(movie.getName());
        // Cast rows go to SettingsActionHandler kind 2, which takes both clicks and focus changes.
        showList(view, R.id.item_list, movie.getCast(), new SettingsActionHandler(2, this));
        Button play = view.findViewById(R.id.action_button);
        play.setText(AppHelper.loadWords(j()).getPlay());
        play.setVisibility(View.VISIBLE);
        // The play button always starts from position 0; resuming is done by calling play with a
        // saved position.
        play.setOnClickListener(button -> play(j(), movie, 0));
        return view;
    }

    /** Plays a movie from position (ms) in the TV or phone player, or the external player chosen in Settings. */
    public static void play(Context context, MovieModel movie, long position) {
        // Duration is multiplied by 1000 so it is in milliseconds like position, e.g. 5400 becomes
        // 5 400 000.
        AppHelper.play(context, new Intent(context, AppHelper.isTvDevice(context) ? MoviePlayerActivity.class : MovieMobilePlayerActivity.class)
                .putExtra("title", movie.getName()).putExtra("url", Portal.url("movie", movie.getStreamId(), "ts")).putExtra("position", position)
                .putExtra("duration", movie.getDuration() * 1000).putExtra("stream_id", movie.getStreamId()).putExtra("tmdb_id", movie.getTmdbId()));
    }
}
