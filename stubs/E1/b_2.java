// Stand-in for the billing client: it connects, but knows no store products, so a query finds none and nothing is paid; a test may subclass it.
package E1;

import java.util.ArrayList;
import java.util.function.Consumer;

public class b_2 {
    /** Connects to the store; the listener hears the setup result (0 = ready). */
    public void startConnection(Consumer<f_2> setupListener) {
        // Ready at once; Play Billing answers asynchronously.
        setupListener.accept(new f_2(0));
    }

    /** Queries product details; callback hears the result and the queried products the store has. */
    public void e(i_2 params, h_2 callback) {
        if (params == null || params.a == null || params.a.isEmpty()) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        callback.onProductDetailsResponse(new f_2(0), new ArrayList<>());
    }
}
