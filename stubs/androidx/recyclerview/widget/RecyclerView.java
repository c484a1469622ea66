// Stand-in for androidx RecyclerView: a LinearLayout that creates and binds one row view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Only a LinearLayoutManager's orientation is used and no manager is kept, while androidx
        // lays out children through the given manager.
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation == 0 ? HORIZONTAL : VERTICAL);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Creates and binds one row per item, keeping the focused row focused. */
    void rebuild() {
        View focused = findFocus();
        int focusedRow = -1;
        for (int index = 0; focused != null && index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child == focused || (child instanceof ViewGroup && ((ViewGroup) child).findFocus() == focused)) focusedRow = index;
        }
        removeAllViews();
        if (adapter == null) return;
        // Every item gets a fresh holder on each rebuild, while androidx binds only the visible
        // items and recycles their views.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
        if (focusedRow >= 0 && focusedRow < getChildCount()) getChildAt(focusedRow).requestFocus();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebuilds the rows of the list showing this adapter. */
        public final void notifyChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
