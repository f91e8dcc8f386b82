package com.weltezo.ceknopol;

import android.content.Intent;
import android.widget.Button;

import b.a.a.c_2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.SkuData;
import com.storage.prefs.Prefs;
import com.ui.util.ActionBarUtils;
import com.ui.util.ThemeUtils;

import np.weltezo.common.log.AppLogger;

import org.b.a.a.a_2;
import org.b.a.a.ak;
import org.b.a.a.bh;
import org.b.a.a.cs;

public class ActivityPurchase extends BaseActivity {


    @Bind(R.id.activity_purchase_again)
    Button cobalagi;
    protected bh billingHelper;
    SkuData selectedSku;
    /**
     * This is built during field initialization, before onCreate, so ApplicationMain.getInstance()
     * must already return the application here.
     */
    protected final a_2 billingProcessor = ak.a(this, ApplicationMain.getInstance().getBilling());


    @OnClick(R.id.activity_purchase_again)
    void lagi() {
        // Retry does nothing until a SKU has been selected.
        if (selectedSku != null) {
            purchaseSku(selectedSku);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        ThemeUtils.apply(this);


        if (getSupportActionBar() != null) {
            ActionBarUtils.setTitle(getSupportActionBar(), "Pembelian");
        } else if (getActionBar() != null) {
            ActionBarUtils.setTitle(getActionBar(), "Pembelian");
        }
        billingProcessor.f();
        // mengirimkan event ke PurchaseListener
        billingProcessor.a(new PurchaseListener(this));

        //obtaining the billing helper instance from the billing processor
        billingHelper = billingProcessor.g();
        billingHelper.a(new BillingInventoryListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded whatever its requestCode, so the billing flow started here can
        // complete.
        super.onActivityResult(requestCode, resultCode, data);
        // untuk mengirimkan result dari purchase
        billingProcessor.a(requestCode, resultCode, data);
        AppLogger.log("requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    @Override
    protected void onDestroy() {
        // The billing processor is released before super.onDestroy() tears the activity down.
        billingProcessor.b();
        billingProcessor.a();
        super.onDestroy();
    }


    final void onPurchased() {
        AppLogger.log("Purchased!");

        // The flag is stored before the thank-you event is posted and the activity closes with
        // RESULT_OK.
        Prefs.put("purchased", true);

        // kirim event ke event bus
        c_2.a().c(new TextBox(this.getResources().getString(R.string.msg_thank_you_for_purchase)));

        setResult(RESULT_OK);
        finish();
    }

    // mulai melakukan purchase
    private void purchaseSku(SkuData skuData) {
        AppLogger.log("");
        boolean purchased = skuData.isPurchased();
        // A SKU already marked purchased is skipped silently: no purchase starts and nothing is
        // shown.
        if (!purchased) {
            startPurchase(skuData.sku);
        }
    }

    private void startPurchase(cs sku) {
        AppLogger.log("");

        billingProcessor.b(new PurchaseResponseCallback(this, sku));


    }
}
