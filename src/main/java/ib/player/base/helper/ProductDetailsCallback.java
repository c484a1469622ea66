package ib.player.base.helper;

import java.util.List;

/** Keeps the product details the store answered with on the billing manager. */
public final class ProductDetailsCallback implements E1.h_2 {
    public final BillingManager manager;

    public ProductDetailsCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProductDetailsResponse(E1.f_2 result, List<E1.j_2> products) {
        if (result.a == 0) manager.products = products;
    }
}
