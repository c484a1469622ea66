// Stand-in for the product-details query params: a is the list of products asked about.
package E1;

import java.util.List;

public class i_2 {
    public List<j_2> a;
}
