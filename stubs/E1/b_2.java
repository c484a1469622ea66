// Stand-in for the billing client: it knows no store products, so a query finds none and nothing is paid; a test may subclass it.
package E1;

import java.util.ArrayList;

public class b_2 {
    /** Queries product details; callback hears the result and the queried products the store has. */
    public void e(i_2 params, h_2 callback) {
        if (params == null || params.a == null || params.a.isEmpty()) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        callback.onProductDetailsResponse(new f_2(0), new ArrayList<>());
    }
}
