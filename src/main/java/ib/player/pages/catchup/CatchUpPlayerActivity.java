/*
 * A PlayerActivity whose only difference is the task id it returns.
 */
package ib.player.pages.catchup;

import ib.player.base.PlayerActivity;

/** Plays an archived programme. */
public class CatchUpPlayerActivity extends PlayerActivity {
    @Override
    protected int taskId() {
        return 24;
    }
}
