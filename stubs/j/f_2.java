// Stand-in for the cascading popup's record of one showing menu: b is the menu.
package j;

public class f_2 {
    public final m_2 b;

    public f_2(m_2 b) {
        this.b = b;
    }
}
