package ib.player.pages;

import app.playlist.ui.ConfirmDialog;

/** The exit and account dialogs' answer: yes leaves the app. */
public final class DialogCallback implements ConfirmDialog.Listener {
    public final MainActivity activity;

    public DialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A no answer does nothing here; only yes goes on to exit the app.
     */
    @Override
    public void onConfirm(boolean yes) {
        if (yes) activity.exitApp();
    }
}
