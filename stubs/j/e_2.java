// Stand-in for the cascading popup's delayed hover action: the menu shown after the hovered one (next) closes.
package j;

import k.B0_2;

public class e_2 implements Runnable {
    public final B0_2 listener;
    public final f_2 next;
    public final o_2 item;
    public final m_2 menu;

    public e_2(B0_2 listener, f_2 next, o_2 item, m_2 menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) next.b.c(false);
    }
}
