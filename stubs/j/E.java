// Stand-in for appcompat's submenu: z is the parent menu, A the item that opens it.
package j;

public class E extends m_2 {
    public final m_2 z;
    public final o_2 A;

    public E(m_2 z, o_2 A) {
        this.z = z;
        this.A = A;
    }

    /** A submenu's root is its parent's root. */
    @Override
    public m_2 k() {
        return z.k();
    }
}
