package ib.player.pages.series;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchTask;
import ib.player.base.BaseActivity;

/** Plays series episodes on a phone. */
public class SeriesMobilePlayerActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    public TextView positionText;
    public TextView durationText;
    public ProgressBar progressBar;
    public DispatchTask progressUpdater;
}
