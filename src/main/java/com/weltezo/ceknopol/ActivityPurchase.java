/*
 * Runs the in-app purchase screen on the Checkout billing library. onDataLoaded starts the
 * ActivityCheckout, registers a PurchaseListener for the purchase flow and loads the inventory,
 * handing the result to a BillingInventoryListener. Results of the billing screen return through
 * onActivityResult, which forwards them to the checkout. onDestroy tears the flow down and then
 * stops the checkout. onPurchased records the purchase, posts a thank-you TextBox and closes with
 * RESULT_OK.
 */
package com.weltezo.ceknopol;

import android.content.Intent;
import android.widget.Button;


import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.SkuData;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;
import com.orhanobut.hawk.Hawk;

import np.weltezo.util.log.AppLogger;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Sku;
import de.greenrobot.event.EventBus;

public class ActivityPurchase extends BaseActivity {


    @Bind(R.id.activity_purchase_again)
    Button cobalagi;
    protected Inventory billingHelper;
    /**
     * This is the SKU that the retry button buys; while it is null, lagi does nothing.
     */
    SkuData selectedSku;
    /**
     * This is built during field initialization, before onCreate, so ApplicationMain.registerGcm()
     * must already return the application here.
     */
    protected final ActivityCheckout billingProcessor = Checkout.forActivity(this, ApplicationMain.registerGcm().getBillingProcessor());


    @OnClick(R.id.activity_purchase_again)
    void lagi() {
        if (selectedSku != null) {
            purchaseSku(selectedSku);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);


        if (getSupportActionBar() != null) {
            ActionBarHelper.setTitle(getSupportActionBar(), "Pembelian");
        } else if (getActionBar() != null) {
            ActionBarHelper.setTitle(getActionBar(), "Pembelian");
        }
        // The checkout is started here, before the purchase flow and the inventory are requested
        // from it; the matching stop is in onDestroy.
        billingProcessor.start();
        // mengirimkan event ke PurchaseListener
        billingProcessor.createPurchaseFlow(new PurchaseListener(this));

        //obtaining the billing helper instance from the billing processor
        billingHelper = billingProcessor.loadInventory();
        billingHelper.whenLoaded(new BillingInventoryListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the purchase flow would never learn the outcome of the billing
        // screen it launched.
        super.onActivityResult(requestCode, resultCode, data);
        // untuk mengirimkan result dari purchase
        billingProcessor.onActivityResult(requestCode, resultCode, data);
        AppLogger.log("requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    @Override
    protected void onDestroy() {
        // The purchase flow registered in onDataLoaded is destroyed before the checkout stops, and
        // only then does the base class run its own teardown.
        billingProcessor.destroyPurchaseFlow();
        billingProcessor.stop();
        super.onDestroy();
    }


    final void onPurchased() {
        AppLogger.log("Purchased!");

        // Stores the flag under the key "purchased" in Hawk's persistent storage, so it outlives
        // this activity.
        Hawk.put("purchased", true);

        // kirim event ke event bus
        EventBus.getDefault().post(new TextBox(this.getResources().getString(R.string.msg_thank_you_for_purchase)));

        // RESULT_OK tells a caller that started this screen for a result that the purchase went
        // through.
        setResult(RESULT_OK);
        finish();
    }

    // mulai melakukan purchase
    private void purchaseSku(SkuData skuData) {
        AppLogger.log("");
        // A SKU already marked as purchased starts no new purchase.
        boolean purchased = skuData.isPurchased();
        if (!purchased) {
            startPurchase(skuData.sku);
        }
    }

    private void startPurchase(Sku sku) {
        AppLogger.log("");

        // whenReady holds back the PurchaseResponseCallback, which carries the chosen sku, until
        // the checkout is ready to serve requests.
        billingProcessor.whenReady(new PurchaseResponseCallback(this, sku));


    }
}
