// Stand-in for appcompat's menu presenter callback: d when a menu closes, D when a submenu opens (true when handled).
package j;

public interface x_2 {
    void d(m_2 menu, boolean allMenusAreClosing);

    boolean D(m_2 menu);
}
