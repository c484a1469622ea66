package callbacks;

/** The row a choice dialog's user picked. */
public interface OptionSelectedCallback {
    /**
     * position is the row index, from 0. UpdateDialog always passes 0.
     */
    void onOptionSelected(int position);
}
