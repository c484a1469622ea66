package dialogs;

import android.app.Dialog;
import android.content.Context;

/** A plain platform dialog that shows a laid-out message with two buttons. */
public class ConfirmDialog extends Dialog {
    /**
     * Adds nothing to the platform dialog; its button listeners dismiss it.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }
}
