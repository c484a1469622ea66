/*
 * Shows options as rows of a SettingsAdapter, each option wrapped in a HeaderItem, and closes
 * itself when a row is clicked. The caller fills the fields through newInstance, or subclasses
 * fill them in w before calling super.w. The listener then gets the row index.
 */
package app.playlist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.SettingsAdapter;
import androidx.recyclerview.widget.RecyclerView;
import callbacks.OptionSelectedCallback;
import ib.player.R;
import ib.player.base.HeaderItem;

import java.util.ArrayList;
import java.util.List;

/** A titled list of options with one preselected; a click closes it and tells the listener the row. */
public class ChoiceDialog extends androidx.fragment.app.m_2 {
    public Context context;
    public List options;
    public int selectedIndex;
    public OptionSelectedCallback listener;
    public String title;

    /**
     * Only stores the values; nothing is built until w runs.
     */
    public static ChoiceDialog newInstance(Context context, List options, int selectedIndex, String title, OptionSelectedCallback listener) {
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.context = context;
        dialog.options = options;
        dialog.selectedIndex = selectedIndex;
        dialog.title = title;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_choice, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        SettingsAdapter adapter = new SettingsAdapter();
        adapter.items = new ArrayList();
        // String.valueOf turns a null option into the text "null" rather than failing.
        for (Object option : options) adapter.items.add(new HeaderItem(String.valueOf(option)));
        adapter.selectedPosition = selectedIndex;
        // Focus changes arrive with clicked FALSE and are ignored. A click closes the dialog
        // first, then passes the row index, which equals the option's index because rows are added
        // in list order.
        adapter.listener = (item, position, clicked) -> {
            if ((Boolean) clicked) {
                P(false, false);
                listener.onOptionSelected((Integer) position);
            }
            return null;
        };
        RecyclerView list = view.findViewById(R.id.choice_list);
        list.setAdapter(adapter);
        // The bounds check keeps getChildAt from being asked for an index that has no child view.
        if (selectedIndex >= 0 && selectedIndex < list.getChildCount()) list.getChildAt(selectedIndex).requestFocus();
        return view;
    }
}
