// Stand-in for a kind-selected helper, the second dependency of J.l_2.
package h3;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
