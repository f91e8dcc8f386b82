/*
 * Holds the product to buy. When the billing service reports ready, it requests the purchase with
 * a null payload and routes the outcome to the activity's purchase flow, so billingProcessor must
 * already have that flow.
 */
package com.weltezo.ceknopol;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Sku;

/**
 * Starts the purchase of one product once the store is ready; the result reaches PurchaseListener
 * through the activity's purchase flow.
 */
class PurchaseResponseCallback extends Checkout.ListenerAdapter {
    final ActivityPurchase activity;
    final Sku sku;

    PurchaseResponseCallback(ActivityPurchase activity, Sku sku) {
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onReady(BillingRequests requests) {
        requests.purchase(sku, null, activity.billingProcessor.getPurchaseFlow());
    }
}
