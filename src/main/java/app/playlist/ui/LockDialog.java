/*
 * Reuses the parental-control layout with one entry field and checks the typed text against the
 * PIN given to newInstance. A match closes the dialog and calls the listener; a miss shows a toast
 * and leaves it open.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ib.player.R;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

/** Asks the parental PIN; the right one closes it and tells the listener, a wrong one is told to the user. */
public class LockDialog extends androidx.fragment.app.m_2 {
    /** Told when the PIN was right. */
    public interface Listener {
        void onUnlocked();
    }

    public String pin;
    public Listener listener;

    /**
     * The PIN is held in a field, not in arguments.
     */
    public static LockDialog newInstance(String pin) {
        LockDialog dialog = new LockDialog();
        dialog.pin = pin;
        return dialog;
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_parent_control, container, false);
        WordModels strings = AppHelper.loadWords(j());
        EditText entry = view.findViewById(R.id.old_pin);
        // Both extra PIN fields are hidden, leaving only the entry.
        view.findViewById(R.id.new_pin).setVisibility(View.GONE);
        view.findViewById(R.id.confirm_pin).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(strings.getParent_control());
        entry.setHint(strings.getPin());
        Button ok = view.findViewById(R.id.btnSubmitDia);
        Button cancel = view.findViewById(R.id.cancel);
        ok.setText(strings.getOk());
        cancel.setText(strings.getCancel());
        ok.setOnClickListener(button -> {
            // The comparison is exact. If pin is null, equals is false, so every entry counts as
            // wrong.
            if (!entry.getText().toString().equals(pin)) {
                Toast.makeText(j(), strings.getWrong_pin(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes, then notifies. The listener must be set or this throws NullPointerException.
            P(false, false);
            listener.onUnlocked();
        });
        // Cancel only closes; the listener hears nothing.
        cancel.setOnClickListener(button -> P(false, false));
        return view;
    }
}
