/*
 * Opens the purchase screen from ActivityInput's remove-ads menu item and checks that, with no
 * store, a retry still records no purchase and the result screen still carries an AdView. It then
 * reports a completed purchase directly and checks the stored flag, the thank-you toast and the
 * banner gone.
 */
package com.weltezo.ceknopol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.orhanobut.hawk.Hawk;
import com.weltezo.stnk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** With no store the purchase stays unpaid; only a completed purchase removes the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class PurchaseTest {
    private BaseActivity from;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** A banner screen (the result) opened from a BaseActivity screen the app's way. */
    private ActivityResult banner() throws Exception {
        // Starts the result screen with an empty asset list through BaseActivity.launchActivity;
        // Host.next builds it, so every call gives a new screen that reads the current purchase
        // flag.
        from.launchActivity(new AssetList(new ArrayList<>()), 1);
        return Host.next();
    }

    @Test
    public void purchaseStaysUnpaidWithoutStoreAndOnlyCompletedOneRemovesBanner() throws Exception {
        from = Robolectric.buildActivity(ActivityInput.class).setup().get();
        // Filled by onCreateOptionsMenu so the remove-ads item can be looked up by id and
        // selected.
        Menu menu = new RoboMenu(from);
        from.onCreateOptionsMenu(menu);
        assertTrue(from.onOptionsItemSelected(menu.findItem(R.id.action_hapus_iklan)));
        ActivityPurchase purchase = Host.next();
        // cobalagi shows once the purchase cannot go on; at that point Hawk holds no purchased
        // key.
        Host.idleUntil(() -> purchase.cobalagi.getVisibility() == View.VISIBLE);
        assertFalse(Hawk.contains("purchased"));
        purchase.cobalagi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Hawk.contains("purchased"));
        ActivityResult before = banner();
        assertEquals(1, before.adsContainer.getChildCount());
        assertTrue(before.adsContainer.getChildAt(0) instanceof AdView);

        // onSuccess with null is the completed-purchase callback: it saves purchased as true,
        // shows the thank-you toast and finishes the purchase screen.
        new PurchaseListener(purchase).onSuccess(null);
        assertTrue(Hawk.get("purchased", false));
        assertEquals(purchase.getString(R.string.msg_thank_you_for_purchase), ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.isFinishing());
        assertEquals(0, banner().adsContainer.getChildCount());
    }
}
