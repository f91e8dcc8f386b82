/*
 * Built by ActivityPurchase's view binder. A click calls lagi, the method BillingInventoryListener
 * calls once a product is found, so a retry repeats that purchase start.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityPurchase.lagi, which retries the purchase.
 */
class PurchaseRetryClickListener extends DebouncingOnClickListener {
  final ActivityPurchase$$ViewBinder binder;
  final ActivityPurchase activity;

  PurchaseRetryClickListener(ActivityPurchase$$ViewBinder binder, ActivityPurchase activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lagi();
  }
}
