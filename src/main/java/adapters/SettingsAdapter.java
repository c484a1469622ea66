package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemActionCallback;
import ib.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of labels (each item's text), plus a last row labelled addLabel with no item when that is set;
 * clicks and focus go to the listener as handle(item, position, clicked), long clicks to longClickListener.
 */
public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    public int selectedPosition = 0;
    public ItemActionCallback listener;
    /** Gets long clicks as handle(item, position, TRUE); a non-null answer uses the click. */
    public ItemActionCallback longClickListener;
    public String addLabel;

    @Override
    public int getItemCount() {
        // The add row sits at position items.size(). For example, 3 items with addLabel set give 4
        // rows, and the add row is at 3.
        return items.size() + (addLabel == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row binds a null item, so the listeners get null for it.
        Object item = position < items.size() ? items.get(position) : null;
        ((TextView) holder.itemView.findViewById(R.id.setting_name)).setText(item == null ? addLabel : item.toString());
        holder.itemView.setSelected(position == selectedPosition);
        // A long click counts as used only when the answer is non-null.
        if (longClickListener != null) holder.itemView.setOnLongClickListener(view -> longClickListener.handle(item, position, Boolean.TRUE) != null);
        // Click and focus handlers are only attached while listener is set.
        if (listener == null) return;
        // Clicks pass TRUE and focus gains pass FALSE. Losing focus sends nothing.
        holder.itemView.setOnClickListener(view -> listener.handle(item, position, Boolean.TRUE));
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) listener.handle(item, position, Boolean.FALSE);
        });
    }
}
