// Stand-in for the fragment manager's menu provider: a handles a selected options item.
package androidx.fragment.app;

public class C_2 {
    public final ItemHandler a;

    public C_2(ItemHandler a) {
        this.a = a;
    }

    public interface ItemHandler {
        /** True when the selected item was handled. */
        boolean o();
    }
}
