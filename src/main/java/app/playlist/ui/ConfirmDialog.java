/*
 * A dialog whose four texts travel in its arguments Bundle, set by newInstance and read back in w.
 * Both buttons go through answer, which closes the dialog and then calls the listener.
 */
package app.playlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ib.player.R;

/** A yes / no question; the listener hears the answer after the dialog closes. */
public class ConfirmDialog extends androidx.fragment.app.m_2 {
    /** The answer to a ConfirmDialog. */
    public interface Listener {
        void onConfirm(boolean yes);
    }

    /**
     * Set by the caller after newInstance; it is not part of the arguments Bundle.
     */
    public Listener listener;

    /**
     * Title, message and both button labels are stored under fixed keys that w reads back.
     */
    public static ConfirmDialog newInstance(String title, String message, String yes, String no) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("yes", yes);
        arguments.putString("no", no);
        dialog.N(arguments);
        return dialog;
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.message_textView)).setText(getArguments().getString("message"));
        Button yes = view.findViewById(R.id.btnSubmitDia);
        Button no = view.findViewById(R.id.cancel);
        yes.setText(getArguments().getString("yes"));
        no.setText(getArguments().getString("no"));
        yes.setOnClickListener(button -> answer(true));
        no.setOnClickListener(button -> answer(false));
        // The yes button starts with focus, so a key press confirms unless the user moves first.
        yes.requestFocus();
        return view;
    }

    /**
     * Closes before reporting. With no listener set, the dialog only closes.
     */
    private void answer(boolean yes) {
        P(false, false);
        if (listener != null) listener.onConfirm(yes);
    }
}
