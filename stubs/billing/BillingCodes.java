// Stand-in for Play Billing's shared results: the one handed out when the service times out.
package billing;

public final class BillingCodes {
    /** Service timeout (-3). */
    public static final BillingStatus errorStatus = new BillingStatus(-3, "Timeout communicating with service.");

    private BillingCodes() {
    }
}
