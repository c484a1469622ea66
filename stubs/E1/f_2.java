// Stand-in for the billing result: a is the response code, 0 for OK.
package E1;

public class f_2 {
    public final int a;

    public f_2(int a) {
        this.a = a;
    }
}
