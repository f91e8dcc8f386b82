/*
 * Every screen extends this base for its lifecycle wiring, ads, analytics and shared event
 * handlers. launchActivity writes any object as Gson JSON under "extras". The request executor and
 * the analytics activity reports run from onStart to onStop, while the EventBus subscription spans
 * only onResume to onPause. Saving a result and opening a saved reminder both lead to router index
 * 8 with a ReminderData.
 */
package com.weltezo.ceknopol;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.arifariyan.baseassets.events.AssetListResult;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.events.IndexedValue;
import com.arifariyan.baseassets.events.InfoDialog;
import com.arifariyan.baseassets.events.ReminderHolder;
import com.arifariyan.baseassets.models.ReminderData;
import com.arifariyan.baseassets.models.ResultNopol;
import com.devspark.appmsg.AppMsg;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.weltezo.ceknopol.navigation.ActivityRouter;

import de.greenrobot.event.EventBus;

import org.fentemex.baseinternet.project.ProjectSpiceManager;

/**
 * Base of the app's screens. onCreate reads the "extras" JSON as getTargetClass() and hands it to
 * onDataLoaded, which sets the content view. While visible, the screen takes the app's navigation
 * and notice events.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Shared with ApplicationMain, so the JSON that launchActivity writes and onCreate parses uses
     * one Gson setup.
     */
    protected Gson gson = ApplicationMain.gson;
    /**
     * One executor per screen. It is started in onStart and told to stop in onStop, so requests
     * belong between those calls.
     */
    protected ProjectSpiceManager requestExecutor = new ProjectSpiceManager();
    /**
     * Set by loadBannerAd even when no ad is shown, so after that call it is non-null but may sit
     * in no layout.
     */
    protected AdView adView;

    /**
     * Called once, from onCreate after super.onCreate. It gets null when there is no extra or no
     * target type, so subclasses must accept null.
     */
    public abstract void onDataLoaded(Object data);

    /**
     * The type of the "extras" data; null means the screen takes no data.
     */
    protected Class getTargetClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationMain.getTracker(TrackerType.APP_TRACKER);
        String extras = getIntent().getStringExtra("extras");
        Object data = null;
        // Both checks keep a null string away from Gson. For example, a ReminderData target with
        // extras {"judul":"A"} yields a ReminderData whose judul is A.
        if (getTargetClass() != null && extras != null) {
            data = gson.fromJson(extras, getTargetClass());
        }
        onDataLoaded(data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        requestExecutor.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        requestExecutor.shouldStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so every register has one unregister, since EventBus rejects
        // registering the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Opens the screen with ActivityRouter's index, with data as its "extras".
     */
    public void launchActivity(Object data, int index) {
        // Gson writes null data as the text null, which onCreate parses back to null, so a screen
        // launched without data still gets a readable extra.
        Intent intent = new Intent(this, ActivityRouter.getActivityClass(index));
        intent.putExtra("extras", gson.toJson(data));
        startActivity(intent);
    }

    /**
     * The banner goes into the container only while the app is not purchased.
     */
    protected void loadBannerAd(LinearLayout container, String adUnitId) {
        // The view is always built and configured. Only adding it to the container and loading an
        // ad depend on the flag.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // Hawk returns the false default when the flag was never stored, so ads show unless it
        // holds true.
        if (!Hawk.get("purchased", false)) {
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    protected void sendAnalyticsEvent(String action) {
        // The category is the concrete screen's simple class name, so the same action from two
        // screens is reported separately.
        ApplicationMain.getTracker(TrackerType.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(getClass().getSimpleName())
                .setAction(action)
                .build());
    }

    protected void shareToFacebook(String text) {
        ShareDialog.show(this, new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.weltezo.stnk"))
                .setContentDescription(text)
                .build());
        // Logged as soon as the dialog opens, whether or not a post is finished.
        sendAnalyticsEvent("Share Facebook");
    }

    protected void animateView(View view, int animRes, int visibility, Animation.AnimationListener listener) {
        // Visibility is set before the animation starts, so an entering view is seen while it
        // moves. listener may be null, as CaptchaResultCallback passes.
        Animation animation = AnimationUtils.loadAnimation(this, animRes);
        animation.setAnimationListener(listener);
        view.setVisibility(visibility);
        view.startAnimation(animation);
    }

    public void onEvent(IndexedValue value) {
        launchActivity(value.value, value.index);
    }

    /**
     * Saves a result as a reminder: from result rows (detail mode) or from a plate and its result
     * image (image mode). The shown rows already carry CardItem's labels instead of raw keys.
     */
    public void onEvent(AssetListResult result) {
        ReminderData data = new ReminderData();
        data.isSimpan = true;
        data.judul = "";
        // Image mode leaves detil, jatuhtempo and both fee fields null.
        if (result.assets == null) {
            data.nopol = result.primaryText;
            data.imagestring = result.secondaryText;
        } else {
            // The full rows go into detil as JSON in list order, before single fields are picked
            // out.
            data.detil = gson.toJson(result.assets);
            // Each row matches by raw key or by shown label, with case ignored. A row keyed Jatuh
            // Tempo Pajak Kendaraan fills jatuhtempo just as tempo would. Unmatched rows live only
            // in detil, and a later match overwrites an earlier one.
            for (ResultNopol.Asset asset : result.assets) {
                if (isKey(asset, "nopol", "Nomor Polisi")) {
                    data.nopol = asset.value;
                } else if (isKey(asset, "tempo", "Jatuh Tempo Pajak Kendaraan")) {
                    data.jatuhtempo = asset.value;
                } else if (isKey(asset, "pajak", "Pajak Kendaraan Bermotor")) {
                    data.biayapajak = asset.value;
                } else if (isKey(asset, "jasaraharja", "Biaya Jasa Raharja")) {
                    data.biayajasaraharja = asset.value;
                }
            }
        }
        launchActivity(data, 8);
    }

    private static boolean isKey(ResultNopol.Asset asset, String key, String label) {
        // equalsIgnoreCase gives false for a null key, so a row without a key matches nothing.
        return key.equalsIgnoreCase(asset.key) || label.equalsIgnoreCase(asset.key);
    }

    public void onEvent(ReminderHolder holder) {
        launchActivity(holder.data, 8);
    }

    public void onEvent(CacheEntry entry) {
        AppMsg.makeText(this, entry.text, entry.style).show();
    }

    /**
     * With finish set, the screen closes when the dialog does.
     */
    public void onEvent(InfoDialog info) {
        // The OK button only dismisses. Any dismissal, including back, then calls onDismiss when
        // finish was set.
        new AlertDialog.Builder(this)
                .setTitle(info.title)
                .setMessage(info.message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(info.finish ? this : null)
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
