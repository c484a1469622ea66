package app.playlist.ui;

import android.content.Context;

import callbacks.OptionSelectedCallback;

import java.util.List;

/** A titled list of options with one preselected; the listener hears the chosen row. */
public class ChoiceDialog extends androidx.fragment.app.m_2 {
    public Context context;
    public List options;
    public int selectedIndex;
    public OptionSelectedCallback listener;
    public String title;

    public static ChoiceDialog newInstance(Context context, List options, int selectedIndex, String title, OptionSelectedCallback listener) {
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.context = context;
        dialog.options = options;
        dialog.selectedIndex = selectedIndex;
        dialog.title = title;
        dialog.listener = listener;
        return dialog;
    }
}
