// Stand-in for leanback's SearchBar: a bar holding the search text field.
package androidx.leanback.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    /** Set once focus has been requested for the text field. */
    public boolean y;
    /** The search text field. */
    public final View q;

    public SearchBar(Context context) {
        super(context);
        EditText field = new EditText(context);
        field.setSingleLine(true);
        q = field;
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
