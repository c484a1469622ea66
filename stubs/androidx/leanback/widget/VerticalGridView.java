// Stand-in for leanback's VerticalGridView: a RecyclerView laid out in numColumns equal columns, rows selectable by position.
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

    /**
     * This stub ignores the flag, unlike leanback, where it decides whether focus stays on the
     * selected item after a layout.
     */
    public void setPreserveFocusAfterLayout(boolean preserve) {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (numColumns <= 1) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthSpec);
        int height = 0;
        for (int row = 0; row < getChildCount(); row += numColumns) height += measureRow(row, width / numColumns);
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    private int measureRow(int first, int cellWidth) {
        int height = 0;
        for (int index = first; index < Math.min(first + numColumns, getChildCount()); index++) {
            getChildAt(index).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            height = Math.max(height, getChildAt(index).getMeasuredHeight());
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (numColumns <= 1) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int cellWidth = (right - left) / numColumns;
        for (int row = 0, y = 0; row < getChildCount(); row += numColumns) {
            int height = measureRow(row, cellWidth);
            for (int index = row; index < Math.min(row + numColumns, getChildCount()); index++) {
                int x = (index - row) * cellWidth;
                getChildAt(index).layout(x, y, x + cellWidth, y + getChildAt(index).getMeasuredHeight());
            }
            y += height;
        }
    }

    /** Selects the row at position and focuses it, when there is one. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Only an existing child gets focus here, while leanback also scrolls to an item that has
        // no view yet.
        if (position >= 0 && position < getChildCount()) getChildAt(position).requestFocus();
    }
}
