/*
 * Each icon gets its own listener, and only the kind fixed at construction decides which
 * MainActivity action a click runs.
 */
package ib.player.pages;

import android.view.View;

/** The main screen's icons: 0 exit, 1 the menu toggle, 2 account. */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.showExitDialog();
        } else if (kind == 1) {
            activity.toggleMenu();
        } else {
            activity.showAccountDialog();
        }
    }
}
