package ib.player.base.helper;

import app.adapter.MultiAdapter;

import java.util.ArrayList;
import java.util.List;

/** The app's in-app purchase: connects the billing client, then its setup listener queries the product. */
public class BillingManager {
    public boolean isSetupComplete = false;
    public Object billingClient = new E1.b_2();
    /** The product details the store answered with; empty while nothing can be bought. */
    public List<E1.j_2> products = new ArrayList<>();

    /**
     * Setup begins on construction; the setup listener, not this constructor, fills the products.
     */
    public BillingManager() {
        ((E1.b_2) billingClient).startConnection(new MultiAdapter(0, this)::onBillingSetupFinished);
    }
}
