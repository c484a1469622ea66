/*
 * Maps the back key on the add playlist dialog to the same path as its cancel button.
 */
package app.playlist.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The add playlist dialog's keys: back closes it like cancel. */
final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final AddPlaylistFragment host;
    final int kind;

    DialogKeyListener(AddPlaylistFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on the back key's release. The press and other keys return false and pass on
        // unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
        // The cancel listener does not read its view, so null is passed.
        new CancelClickListener(0, host).onClick(null);
        return true;
    }
}
