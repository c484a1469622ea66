/*
 * One custom_dialog with caller-set texts. hasUpdate decides whether the negative button shows,
 * and the positive button closes the dialog and then reports row 0 to the listener.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import callbacks.OptionSelectedCallback;
import ib.player.R;

/** The update offer, or the up-to-date notice (hasUpdate false: one button); the positive button tells the listener. */
public class UpdateDialog extends androidx.fragment.app.m_2 {
    public String title;
    public String message;
    public boolean hasUpdate;
    public String positiveText;
    public String negativeText;
    public OptionSelectedCallback listener;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.message_textView)).setText(message);
        Button positive = view.findViewById(R.id.btnSubmitDia);
        Button negative = view.findViewById(R.id.cancel);
        positive.setText(positiveText);
        negative.setText(negativeText);
        // Without an update only the positive button remains, so that button alone closes the
        // notice.
        negative.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
        positive.setOnClickListener(button -> {
            P(false, false);
            // Always reports 0. The listener must be set, or this throws NullPointerException.
            listener.onOptionSelected(0);
        });
        // The negative button closes without calling the listener.
        negative.setOnClickListener(button -> P(false, false));
        // The positive button starts with focus.
        positive.requestFocus();
        return view;
    }
}
