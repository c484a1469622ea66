package ib.player.pages.series;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchTask;
import ib.player.base.BaseActivity;

/** Plays series episodes on a TV, with an episode list. */
public class SeriesPlayerActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    public TextView positionText;
    public TextView durationText;
    public ProgressBar progressBar;
    public DispatchTask progressUpdater;

    public int episodeIndex = 0;
    public int focusedEpisode = 0;
    public android.view.View episodeLayout;
    public final Runnable hideRunnable = () -> setControlsVisible(false);

    public void releasePlayer() {
    }

    public void playEpisode(int index) {
    }

    public void setControlsVisible(boolean visible) {
    }

    public void restartHideTimer() {
    }
}
