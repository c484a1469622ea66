// Stand-in for a kind-selected helper, the first dependency of J.l_2.
package u2;

public class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }
}
