// Stand-in for appcompat's menu builder callback: q when an item is selected (true when handled).
package j;

import android.view.MenuItem;

public interface k_2 {
    boolean q(m_2 menu, MenuItem item);
}
