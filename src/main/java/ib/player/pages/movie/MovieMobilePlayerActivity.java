package ib.player.pages.movie;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchTask;
import ib.player.base.BaseActivity;

/** Plays a movie on a phone. */
public class MovieMobilePlayerActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    public TextView positionText;
    public TextView durationText;
    public ProgressBar progressBar;
    public DispatchTask progressUpdater;
}
