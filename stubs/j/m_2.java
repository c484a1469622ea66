// Stand-in for appcompat's menu builder: a menu that can be closed, and its root menu.
package j;

public class m_2 {
    /** Set once c() closed the menu. */
    public boolean closed;

    /** The root menu: a top menu is its own. */
    public m_2 k() {
        return this;
    }

    /** Closes the menu. */
    public void c(boolean allMenusAreClosing) {
        closed = true;
    }
}
