// Stand-in for leanback's DatePicker: month, day and year columns, each a grid of values within the bounds.
package androidx.leanback.widget.picker;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import picker.DateColumn;

public class DatePicker {
    /** Calendar fields of the day, month and year columns, in that order. */
    public static final int[] R = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};

    /** Column indices of day (J), month (I) and year (K); negative when absent. */
    public int J = 1;
    public int I = 0;
    public int K = 2;
    /** The columns and their grids (null where a column has none), by column index. */
    public final List<DateColumn> r = new ArrayList<>();
    public final List<VerticalGridView> q = new ArrayList<>();
    /** Min date, max date, current date. */
    public Calendar N = Calendar.getInstance();
    public Calendar O = Calendar.getInstance();
    public Calendar P = Calendar.getInstance();

    /** Stores column at index and refreshes the rows of that column's grid, when there is one. */
    public void a(int index, DateColumn column) {
        r.set(index, column);
        VerticalGridView grid = q.get(index);
        if (grid != null && grid.getAdapter() != null) {
            grid.getAdapter().notifyChanged();
        }
    }
}
