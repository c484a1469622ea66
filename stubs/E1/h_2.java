// Stand-in for the product-details listener: the client answers a query with its result and the products it has details for.
package E1;

import java.util.List;

public interface h_2 {
    void onProductDetailsResponse(f_2 result, List<j_2> products);
}
