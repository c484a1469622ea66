package ib.player.pages.movie;

import ib.player.base.PlayerActivity;

/** Plays a movie on a TV. */
public class MoviePlayerActivity extends PlayerActivity {
    @Override
    protected int taskId() {
        // Each player subclass returns a distinct task id; 6 is the TV movie player's.
        return 6;
    }
}
