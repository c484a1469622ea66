// Stand-in for leanback's VerticalGridView: a RecyclerView whose rows can be selected by position.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    public int numColumns = 1;
    /** The selected row. */
    public int selectedPosition;

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setPreserveFocusAfterLayout(boolean preserve) {
    }

    /** Selects the row at position and focuses it, when there is one. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (position >= 0 && position < getChildCount()) getChildAt(position).requestFocus();
    }
}
