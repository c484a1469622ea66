// Stand-in for leanback's DatePicker: month, day and year columns, each a grid of values within the bounds.
package androidx.leanback.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import picker.DateColumn;

public class DatePicker extends LinearLayout {
    /** Calendar fields of the day, month and year columns, in that order. */
    public static final int[] R = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};

    /** Column indices of day (J), month (I) and year (K); negative when absent. */
    public int J = 1;
    public int I = 0;
    public int K = 2;
    public List<DateColumn> r = new ArrayList<>();
    public List<VerticalGridView> q = new ArrayList<>();
    /** Min date, max date, current date. */
    public Calendar N = Calendar.getInstance();
    public Calendar O = Calendar.getInstance();
    public Calendar P = Calendar.getInstance();

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        N.clear();
        N.set(1900, Calendar.JANUARY, 1);
        O.clear();
        O.set(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < 3; i++) {
            VerticalGridView grid = new VerticalGridView(context);
            addView(grid, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            q.add(grid);
            r.add(new DateColumn());
        }
    }

    /** Stores column at index and shows its values in that column's grid. */
    public void a(int index, DateColumn column) {
        r.set(index, column);
        VerticalGridView grid = q.get(index);
        if (grid != null) {
            grid.setAdapter(new ValuesAdapter(index == I, column.minValue, column.maxValue));
        }
    }

    private static final class ValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean months;
        private final int min;
        private final int max;

        ValuesAdapter(boolean months, int min, int max) {
            this.months = months;
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemCount() {
            return Math.max(0, max - min + 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setFocusable(true);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int value = min + position;
            String[] names = DateFormatSymbols.getInstance().getShortMonths();
            ((TextView) holder.itemView).setText(months && value < names.length ? names[value] : String.valueOf(value));
        }
    }
}
