package ib.player.pages.movie;

import ib.player.base.PlayerActivity;

/** Plays a movie on a phone. */
public class MovieMobilePlayerActivity extends PlayerActivity {
    @Override
    protected int taskId() {
        // Each player subclass returns a distinct task id; 5 is the phone movie player's.
        return 5;
    }
}
