/*
 * Decides at launch whether the app may continue, based on Play Services and a minimum version
 * sent by the server. The spice request manager is started in onStart and stopped in onStop, and
 * the init request goes through it with a SplashRequestListener that leads to handleInit.
 * handleInit publishes the result on ApplicationMain, then either blocks with an update dialog or
 * calls startWork. canNavigate is set true in onCreate and cleared by back or by the first
 * launchInput, so after either of those no later launchInput call opens ActivityInput.
 */
package com.weltezo.ceknopol;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.PreferenceKeys;
import com.arifariyan.baseassets.events.StringBox;
import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.ResultInit;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;

import np.weltezo.util.log.AppLogger;
import org.fentemex.baseinternet.project.ProjectSpiceManager;
import org.fentemex.baseinternet.requests.InitRequest;
import bolts.AppLinks;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.norbsoft.typefacehelper.TypefaceHelper;
import de.greenrobot.event.EventBus;

/**
 * Entry screen. It checks Play Services, then either asks the server for init data or goes
 * straight to startWork. The dialog callbacks onPositiveButtonClicked, onNegativeButtonClicked
 * and onNeutralButtonClicked come from the update dialog.
 */
public class SplashScreen extends AppCompatActivity implements ISimpleDialogListener {

    /**
     * Stays 0 if the package lookup fails, which is below any positive threshold and so forces the
     * update dialog.
     */
    private int appVersionCode = 0;
    private boolean canNavigate;

    private final int initialFlag = 0;

    private ProjectSpiceManager requestManager = new ProjectSpiceManager();

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics
                .getInstance(this)
                .reportActivityStart(this);
        requestManager.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this)
                .reportActivityStop(this);
        requestManager.shouldStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationMain.getTracker(TrackerType.APP_TRACKER);


        // The target URL is only logged; it does not change the flow.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            AppLogger.log("App Link Target URL: " + targetUrl.toString());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar()
                    .hide();
        } else if (getActionBar() != null) {
            getActionBar()
                    .hide();
        }

        setContentView(R.layout.splash);

        TypefaceHelper.typeface(this);

        // Reset on each creation, so a recreated splash can navigate again.
        canNavigate = true;

        //CHECK GCM
        boolean isGooglePlayServicesAvailable = checkPlayServices();
        if (isGooglePlayServicesAvailable) {

            AppLogger.log("GCM CHECK");
            String gcmId = AppUtils.getSavedGcmRegId();

            // An empty saved id skips the server: it posts the empty id as a StringBox event and
            // goes straight to startWork.
            if (gcmId.isEmpty()) {
                EventBus.getDefault()
                        .post(new StringBox(gcmId));
                startWork();
            } else {
                requestInit(gcmId);
            }
        } else {
            AppLogger.log("This device is not supported");
            // Reached for any result other than SUCCESS, including the recoverable case in which
            // checkPlayServices has already shown its error dialog.
            EventBus.getDefault()
                    .post(new TextBox("Please update your Play Services"));
            finish();
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A recoverable error shows the Play Services
     * error dialog with request code 9000, and any other error posts a message and finishes.
     */
    private boolean checkPlayServices() {
        AppLogger.log("checkPlayServices");
        boolean isGooglePlayServicesAvailable;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {

            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                AppLogger.log("GooglePlayServicesUtil.isUserRecoverableError");
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000)
                        .show();
            } else {
                AppLogger.log("This device is not supported");
                EventBus.getDefault()
                        .post(new TextBox("Please update your Play Services"));
                finish();
            }

            isGooglePlayServicesAvailable = false;
        } else {
            isGooglePlayServicesAvailable = true;
        }

        return isGooglePlayServicesAvailable;
    }

    /**
     * The work runs on a new background thread, so the caller, onCreate or handleInit, returns at
     * once.
     */
    final void startWork() {

        Thread thread = new Thread(new StartWorkRunnable(this));
        thread.start();
    }

    /**
     * Being synchronized, the flag test and reset act as one step, so concurrent calls open
     * ActivityInput at most once; CLEAR_TOP plus finish leave the input screen on top.
     */
    final synchronized void launchInput() {
        if (canNavigate) {
            canNavigate = false;

            Intent i = new Intent(this, ActivityInput.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyhandled = false;
        // Clearing the flag before finishing makes any later launchInput do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canNavigate = false;
            finish();
            keyhandled = true;
        } else {
            keyhandled = super.onKeyDown(keyCode, event);
        }
        return keyhandled;
    }

    private void requestInit(String gcmId) {
        try {
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        HashMap<String, String> ids = AppUtils.buildDeviceInfo(this);

        // Any ".debug" in the package id is removed before sending; SDK level and version code go
        // as strings.
        InitRequest initRequest = new InitRequest(
                gcmId,
                ids.get(PreferenceKeys.packageIdKey)
                        .replace(".debug", ""),
                Build.VERSION.SDK_INT + "",
                appVersionCode + "");

        SplashRequestListener splashRequestListener = new SplashRequestListener(this);
        requestManager.executeCached(initRequest, splashRequestListener);

    }

    /**
     * For example, version code 5 against threshold 6 shows the update dialog, while 6 or more
     * calls startWork.
     */
    void handleInit(ResultInit result) {
        ApplicationMain.initResult = result;

        AppLogger.log("appVersion=" + appVersionCode + " version_threshold_code=" +
                ApplicationMain.initResult.init.thisapp.version_threshold_code + " " +
                "version_latest_code=" +
                ApplicationMain.initResult.init.thisapp.version_latest_code);

        if (appVersionCode < ApplicationMain.initResult.init.thisapp.version_threshold_code) {
            SimpleDialogFragment.SimpleDialogBuilder dialogBuilder =
                    SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());

            // Request code 0 is what onPositiveButtonClicked tests for. The dialog cannot be
            // dismissed by cancel or by an outside touch, and its only button is the update one.
            dialogBuilder.setTitle("Informasi")
                    .setMessage("Harap diperbarui ke JakTor versi " +
                            ApplicationMain.initResult.init.thisapp.version_latest_string)
                    .setPositiveButtonText("Perbarui Sekarang")
                    .setRequestCode(0).setCancelable(false).setCancelableOnTouchOutside(false).show();
        } else {
            startWork();
        }
    }

    // Positive button of the update dialog opens the store listing.
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Tries the market: scheme first and falls back to the web store address when no activity
        // handles it; either way the splash then finishes.
        if (requestCode == 0) {
            Intent i;
            try {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }

            finish();
        }
    }

    /**
     * Left empty: the update dialog sets no negative or neutral button.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }
}
