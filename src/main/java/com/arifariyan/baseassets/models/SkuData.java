/*
 * Pairs a store product with a purchase flag fixed at construction. The flag has only a getter, so
 * it cannot change later.
 */
package com.arifariyan.baseassets.models;

import org.solovyev.android.checkout.Sku;

/**
 * A product of the store with whether it is already bought.
 */
public class SkuData {
    public Sku sku;
    private boolean purchased;

    public SkuData(Sku sku, boolean purchased) {
        this.sku = sku;
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
