/*
 * Writes ActivityPurchase's selectedSku from the loaded in-app products, then either starts the
 * purchase through lagi or shows the cobalagi control. Both fields are shared with that activity.
 */
package com.weltezo.ceknopol;

import android.view.View;

import com.arifariyan.baseassets.models.SkuData;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Sku;

/**
 * The store's inventory for ActivityPurchase: it fills selectedSku and starts its purchase; with
 * no product to buy it offers the retry button.
 */
class BillingInventoryListener implements Inventory.Listener {
    final ActivityPurchase activity;

    BillingInventoryListener(ActivityPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Inventory.Products products) {
        Inventory.Product product = products.get(ProductTypes.IN_APP);
        // Each product overwrites the one before, so the last listed is kept. With no products,
        // selectedSku keeps whatever value it already had.
        for (Sku sku : product.getSkus()) {
            activity.selectedSku = new SkuData(sku, product.isPurchased(sku));
        }
        if (activity.selectedSku == null) {
            activity.cobalagi.setVisibility(View.VISIBLE);
        } else {
            activity.lagi();
        }
    }
}
