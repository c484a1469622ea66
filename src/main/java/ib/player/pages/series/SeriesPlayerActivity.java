/*
 * Adds an episode list to the shared player. onCreate shows the episode layout, lists the
 * inherited episodes with the starting index selected, and starts a 5 s timer whose runnable hides
 * the controls.
 */
package ib.player.pages.series;

import android.os.Bundle;
import android.view.View;

import adapters.SettingsAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.base.PlayerActivity;

/** Plays series episodes on a TV, with the episode list beside the controls (clicks and focus to SettingsActionHandler kind 8). */
public class SeriesPlayerActivity extends PlayerActivity {
    public int focusedEpisode = 0;
    public View episodeLayout;
    /**
     * Held in a field so the same runnable instance is the one posted to handler.
     */
    public final Runnable hideRunnable = () -> setControlsVisible(false);

    @Override
    protected int taskId() {
        return 27;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        episodeLayout = findViewById(R.id.episode_layout);
        episodeLayout.setVisibility(View.VISIBLE);
        SettingsAdapter adapter = new SettingsAdapter();
        adapter.items = episodes;
        // episodeIndex and episodes are inherited from PlayerActivity, so the list highlights the
        // episode the activity was opened with.
        adapter.selectedPosition = episodeIndex;
        adapter.listener = new SettingsActionHandler(8, this);
        ((RecyclerView) findViewById(R.id.episode_list)).setAdapter(adapter);
        restartHideTimer();
    }

    public void releasePlayer() {
        // The progress updates are stopped before release, so none runs against a released player.
        handler.removeCallbacks(progressUpdater);
        player.release();
    }

    public void setControlsVisible(boolean visible) {
        findViewById(R.id.controls).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the controls and hides them again after 5 s without use. */
    public void restartHideTimer() {
        setControlsVisible(true);
        handler.postDelayed(hideRunnable, 5000);
    }
}
