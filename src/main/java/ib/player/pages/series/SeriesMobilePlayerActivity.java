package ib.player.pages.series;

import ib.player.base.PlayerActivity;

/** Plays a series episode on a phone. */
public class SeriesMobilePlayerActivity extends PlayerActivity {
    @Override
    protected int taskId() {
        // Each player subclass returns a distinct task id; 26 is the phone series player's.
        return 26;
    }
}
