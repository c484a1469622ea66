// Stand-in for a billing product to query.
package E1;

public class j_2 {
}
