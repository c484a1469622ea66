/*
 * A two-button notice built in w from the words for context and the given message. Retry closes
 * the dialog and then runs retryListener; cancel only closes it.
 */
package app.playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ib.player.R;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

/** Tells that the server could not be reached; retry closes it and runs retryListener. */
public class NoConnectionDialog extends androidx.fragment.app.m_2 {
    /**
     * Must be set before w, since the words are loaded from it.
     */
    public Context context;
    public String message;
    public View.OnClickListener retryListener;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        WordModels strings = AppHelper.loadWords(context);
        ((TextView) view.findViewById(R.id.tv_title)).setText(strings.getRetry());
        ((TextView) view.findViewById(R.id.message_textView)).setText(message);
        Button retry = view.findViewById(R.id.btnSubmitDia);
        Button cancel = view.findViewById(R.id.cancel);
        retry.setText(strings.getRetry());
        cancel.setText(strings.getCancel());
        retry.setOnClickListener(button -> {
            P(false, false);
            // retryListener must be set, or this throws NullPointerException. It gets the retry
            // button as its view.
            retryListener.onClick(button);
        });
        cancel.setOnClickListener(button -> P(false, false));
        // Retry starts with focus.
        retry.requestFocus();
        return view;
    }
}
