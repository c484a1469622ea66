/*
 * Reads three PIN fields and checks them against the stored parental password from
 * PreferenceHelper. It saves the new PIN only when every check passes. Each failure shows a toast
 * and keeps the dialog open, so the user can correct the input.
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
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.WordModels;

/** Changes the parental PIN: the old PIN must match and the new one be typed twice. */
public class ParentControlDialog extends androidx.fragment.app.m_2 {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_parent_control, container, false);
        WordModels strings = AppHelper.loadWords(j());
        // The same helper instance reads the old PIN and stores the new one.
        PreferenceHelper helper = new PreferenceHelper(j(), 0);
        EditText oldPin = view.findViewById(R.id.old_pin);
        EditText newPin = view.findViewById(R.id.new_pin);
        EditText confirmPin = view.findViewById(R.id.confirm_pin);
        ((TextView) view.findViewById(R.id.tv_title)).setText(strings.getParent_control());
        oldPin.setHint(strings.getOld_pin());
        newPin.setHint(strings.getNew_pin());
        confirmPin.setHint(strings.getConfirm_pin());
        Button save = view.findViewById(R.id.btnSubmitDia);
        Button cancel = view.findViewById(R.id.cancel);
        save.setText(strings.getOk());
        cancel.setText(strings.getCancel());
        // The checks run in order, and the first failure stops the rest. Example: old PIN right,
        // new "1234", confirm "1243" gives the mismatch toast and nothing is stored. An empty new
        // PIN is also refused, even when the confirm field is empty too.
        save.setOnClickListener(button -> {
            String pin = newPin.getText().toString();
            if (!oldPin.getText().toString().equals(helper.getParentPassword())) {
                Toast.makeText(j(), strings.getWrong_pin(), Toast.LENGTH_SHORT).show();
            } else if (pin.isEmpty() || !pin.equals(confirmPin.getText().toString())) {
                Toast.makeText(j(), strings.getPin_mismatch(), Toast.LENGTH_SHORT).show();
            } else {
                // Only after storing the PIN does the dialog show the success toast and close.
                helper.setParentPassword(pin);
                Toast.makeText(j(), strings.getPin_changed(), Toast.LENGTH_SHORT).show();
                P(false, false);
            }
        });
        // Cancel closes without saving.
        cancel.setOnClickListener(button -> P(false, false));
        return view;
    }
}
