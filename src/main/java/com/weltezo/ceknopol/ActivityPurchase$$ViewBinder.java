/*
 * Binds ActivityPurchase's retry button to its cobalagi field and sets a
 * PurchaseRetryClickListener, built from this binder and the target, as its click handler; unbind
 * clears only the field and leaves the listener on the view.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityPurchase$$ViewBinder<T extends com.weltezo.ceknopol.ActivityPurchase> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_purchase_again, "field 'cobalagi' and method 'lagi'");
    target.cobalagi = finder.castView(view, R.id.activity_purchase_again, "field 'cobalagi'");
    view.setOnClickListener(new PurchaseRetryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.cobalagi = null;
  }
}
