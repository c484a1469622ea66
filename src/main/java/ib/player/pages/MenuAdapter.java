package ib.player.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemActionCallback;
import ib.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu's rows: kind 1 shows icons only (the drawer), kind 0 icons with titles (the full menu).
 * The row of selectedTag shows its highlighted icon. Clicks and focus go to the listener as
 * handle(position, item, clicked), clicked FALSE when a row gains focus.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public final int kind;
    /**
     * Entries must be TabItem, since binding casts each one and anything else fails at bind time.
     */
    public List items = new ArrayList();
    public String selectedTag;
    public ItemActionCallback listener;

    public MenuAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TabItem item = (TabItem) items.get(position);
        // A null selectedTag matches no row, so every row shows its plain icon; item.tag itself
        // must not be null.
        boolean selected = item.tag.equals(selectedTag);
        holder.icon.setImageResource(selected ? item.selector : item.icon);
        holder.title.setText(item.title);
        // GONE rather than INVISIBLE, so the drawer's icon-only rows keep no space for the title.
        holder.title.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(selected);
        // Position is captured at bind time, so the handler gets the index the row had when last
        // bound.
        holder.itemView.setOnClickListener(view -> listener.handle(position, item, Boolean.TRUE));
        // Only gaining focus is reported, with clicked FALSE; losing focus reports nothing.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) listener.handle(position, item, Boolean.FALSE);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menu_icon);
            title = itemView.findViewById(R.id.menu_title);
        }
    }
}
