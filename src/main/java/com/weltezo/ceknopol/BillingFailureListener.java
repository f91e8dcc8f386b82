/*
 * Adapts the checkout library's RequestListener to two hooks. Subclasses must supply
 * onPurchaseSuccess and may override onPurchaseError, whose base version logs the code and
 * exception before deciding on a notice. purchaseActivity gives the AppMsg a screen to appear on.
 */
package com.weltezo.ceknopol;

import com.devspark.appmsg.AppMsg;

import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;

import np.weltezo.util.log.AppLogger;

/**
 * Purchase flow listener of ActivityPurchase: a success goes to onPurchaseSuccess, an error to
 * onPurchaseError, whose base handling tells the user unless the user cancelled.
 */
abstract class BillingFailureListener<T> implements RequestListener<T> {
    final ActivityPurchase purchaseActivity;

    BillingFailureListener(ActivityPurchase purchaseActivity) {
        this.purchaseActivity = purchaseActivity;
    }

    public abstract void onPurchaseSuccess(T result);

    public void onPurchaseError(int responseCode, Exception e) {
        AppLogger.log("responseCode=" + responseCode + " " + e);
        // A user cancel is still logged, but it shows no alert.
        if (responseCode != ResponseCodes.USER_CANCELED) {
            AppMsg.makeText(purchaseActivity, "Pembelian gagal", AppMsg.STYLE_ALERT).show();
        }
    }

    @Override
    public void onSuccess(T result) {
        onPurchaseSuccess(result);
    }

    @Override
    public void onError(int responseCode, Exception e) {
        onPurchaseError(responseCode, e);
    }
}
