package ib.player.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchTask;
import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.EpisodeModel;
import util.TimeUtils;

import java.util.List;

/**
 * A player screen: plays the intent's url (extras title, duration in ms, start position in ms), or episode
 * index of the extra episodes, and shows position, duration and progress once a second through its
 * DispatchTask (id from taskId()), which it posts and removes. Leaving it saves where a movie (extra
 * stream_id) or series (extra name) was left.
 */
public abstract class PlayerActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    public TextView positionText;
    public TextView durationText;
    public ProgressBar progressBar;
    public DispatchTask progressUpdater;
    public List<EpisodeModel> episodes;
    public int episodeIndex;

    protected abstract int taskId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        positionText = findViewById(R.id.position);
        durationText = findViewById(R.id.duration);
        progressBar = findViewById(R.id.progress);
        progressUpdater = new DispatchTask(taskId(), this);
        // With episodes, index picks the one to play and the position extra is ignored.
        episodes = (List<EpisodeModel>) getIntent().getSerializableExtra("episodes");
        episodeIndex = getIntent().getIntExtra("index", 0);
        if (episodes != null) {
            playEpisode(episodeIndex);
        } else {
            // The stored position in ms is applied right after play starts.
            play(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), getIntent().getLongExtra("duration", 0));
            player.seekTo(getIntent().getLongExtra("position", 0));
        }
    }

    public void playEpisode(int index) {
        EpisodeModel episode = episodes.get(index);
        // Episode durations are seconds and the player takes ms: 2700 s gives 2 700 000 ms.
        play(episode.getTitle(), Portal.url("series", episode.getId(), "ts"), episode.getDuration() * 1000);
    }

    /** Plays an item from its start and restarts the progress updates. */
    protected void play(String title, String url, long durationMs) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        player = new ExoPlayer();
        player.play(url, durationMs);
        // Removed before posting, so playing again keeps one update loop, not two.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    @Override
    protected void onDestroy() {
        // Stopped first, so no update runs after the player is released.
        handler.removeCallbacks(progressUpdater);
        PreferenceHelper helper = new PreferenceHelper(this, 0);
        String streamId = getIntent().getStringExtra("stream_id");
        // Read before release, while the player still has its position and duration.
        long position = player.getCurrentPosition();
        if (streamId != null) {
            // A movie saves its position and its percentage of the duration.
            helper.updateMovieResume(streamId, getIntent().getStringExtra("tmdb_id"), true, position, TimeUtils.progressPercent(position, player.getDuration()), () -> { });
        } else if (episodes != null) {
            // A series saves only the episode index, with position 0; with neither extra nothing
            // is saved.
            helper.updateSeriesResume(getIntent().getStringExtra("name"), true, 0, episodeIndex, () -> { });
        }
        player.release();
        super.onDestroy();
    }
}
