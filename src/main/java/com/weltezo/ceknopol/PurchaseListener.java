/*
 * Handles the outcome of a purchase flow started from ActivityPurchase. Success and error code 7
 * both reload the billing inventory into a BillingInventoryListener and call activity.onPurchased.
 * Any other error goes to the base class and then shows the activity's cobalagi view.
 */
package com.weltezo.ceknopol;

import android.view.View;

import np.weltezo.util.log.AppLogger;

import org.solovyev.android.checkout.Purchase;

class PurchaseListener extends BillingFailureListener<Purchase> {
    final ActivityPurchase activity;

    PurchaseListener(ActivityPurchase con) {
        super(con);
        this.activity = con;
    }

    @Override
    public void onPurchaseSuccess(Purchase iabProduct) {
        AppLogger.debug("");
        // Same path as error code 7, so both outcomes refresh purchases alike.
        refreshPurchase();
    }

    private void refreshPurchase() {
        activity.billingHelper.load().whenLoaded(new BillingInventoryListener(activity));
        activity.onPurchased();
    }

    @Override
    public void onPurchaseError(int responseCode, Exception e) {
        AppLogger.debug("");
        // 7: the item is already owned, so treat it like a completed purchase
        if (responseCode == 7) {
            refreshPurchase();
        } else {
            super.onPurchaseError(responseCode, e);
            activity.cobalagi.setVisibility(View.VISIBLE);
        }
    }
}
