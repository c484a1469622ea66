// Stand-in for appcompat's menu item hover listener: o on hover enter, z on hover exit.
package k;

import android.view.MenuItem;

import j.m_2;
import j.o_2;

public interface B0_2 {
    void o(m_2 menu, o_2 menuItem);

    void z(m_2 menu, MenuItem item);
}
