/*
 * Shows a dialog with this device's id and the expiry date from the app info, labelled from the
 * host activity's word list. OK and Exit both call P(false, false); Exit then also calls the
 * callback's onConfirm(true). host and callback must be set before the view is built and before
 * Exit is pressed.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ib.player.R;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.WordModels;
import ib.player.pages.DialogCallback;
import ib.player.pages.MainActivity;

/** The account the app holds: this device's id and the expiry date; OK closes, Exit leaves the app. */
public class AccountDialog extends androidx.fragment.app.m_2 {
    public MainActivity host;
    public DialogCallback callback;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        WordModels strings = host.strings;
        // Without app info, the expiry shows as empty text after its label.
        String expiry = host.appInfo == null ? "" : host.appInfo.getExpiredDate();
        ((TextView) view.findViewById(R.id.tv_title)).setText(strings.getSports());
        ((TextView) view.findViewById(R.id.message_textView)).setText(
                strings.getMac_address() + ": " + new PreferenceHelper(host, 0).getDeviceId() + "\n" + strings.getExpiration() + ": " + expiry);
        Button ok = view.findViewById(R.id.btnSubmitDia);
        Button exit = view.findViewById(R.id.cancel);
        ok.setText(strings.getOk());
        exit.setText(strings.getExit());
        ok.setOnClickListener(button -> P(false, false));
        exit.setOnClickListener(button -> {
            P(false, false);
            callback.onConfirm(true);
        });
        // Focus starts on OK rather than on Exit.
        ok.requestFocus();
        return view;
    }
}
