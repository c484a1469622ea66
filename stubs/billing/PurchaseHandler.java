// Stand-in for Play Billing's setup-result forwarder: keeps the last result and passes it to a listener.
package billing;

import java.util.function.Consumer;

public class PurchaseHandler {
    public final BillingConnection billingConnection;
    public BillingStatus lastResult;
    private final Consumer<BillingStatus> listener;

    public PurchaseHandler(BillingConnection billingConnection, Consumer<BillingStatus> listener) {
        this.billingConnection = billingConnection;
        this.listener = listener;
    }

    public void onResult(BillingStatus status) {
        lastResult = status;
        if (listener != null) {
            listener.accept(status);
        }
    }
}
