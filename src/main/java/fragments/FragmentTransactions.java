/*
 * Builds a back-stack record for the given manager, which callers fill and commit as a fragment
 * transaction.
 */
package fragments;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

/** Starts a fragment transaction on a manager. */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static BackStackRecord beginTransaction(FragmentManager manager, FragmentManager host) {
        return new BackStackRecord(manager);
    }
}
