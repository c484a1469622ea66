package dialogs;

import android.view.View;

import callbacks.PlaylistDialogCallback;

/** A ConfirmDialog button: closes the dialog and tells the callback which button (0 OK, 1 cancel). */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final PlaylistDialogCallback callback;
    public final int which;

    public ConfirmDialogClickListener(ConfirmDialog dialog, PlaylistDialogCallback callback, int which) {
        this.dialog = dialog;
        this.callback = callback;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Closed before the callback runs, so the dialog is gone even if the callback throws.
        dialog.dismiss();
        callback.onClick(which);
    }
}
