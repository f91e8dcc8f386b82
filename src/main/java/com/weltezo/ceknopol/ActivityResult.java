/*
 * Shows the assets from a plate-number lookup as cards and lets the user save them or share a
 * screenshot. onDataLoaded receives the data as an AssetList, binds the views, loads the ad and
 * the background, and fills the RecyclerView through a CardAdapter. The favorite button posts
 * either an alert or an AssetListResult on the EventBus. Sharing starts in takeScreenshot, which
 * changes what is visible and registers a layout listener. createScreenshotFile names a PNG inside
 * a JakTor folder, and shareFile sends a file through a share chooser.
 */
package com.weltezo.ceknopol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;


import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.AssetListResult;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.models.ResultNopol;
import com.bumptech.glide.Glide;
import com.devspark.appmsg.AppMsg;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import np.weltezo.cards.base.BaseRecyclerView;
import np.weltezo.cards.base.CardAdapter;
import np.weltezo.util.log.AppLogger;
import de.greenrobot.event.EventBus;

public class ActivityResult extends BaseActivity {

    /**
     * Set only in onDataLoaded; favorit reads it, so it is null until the data has loaded.
     */
    public AssetList resultData;
    private CardAdapter<ResultNopol.Asset> adapter;

    @Bind(R.id.activity_result_list)
    BaseRecyclerView list;


    @Bind(R.id.activity_result_ads)
    LinearLayout adsContainer;

    @Bind(R.id.bg)
    ImageView background;

    @Bind(R.id.activity_result_footer)
    LinearLayout footer;

    @Bind(R.id.activity_result_label)
    LinearLayout label;

    @Bind(R.id.activity_result_share)
    Button btShare;

    @Bind(R.id.activity_result_favorit)
    Button btFavorit;




    @OnClick(R.id.activity_result_favorit)
    void favorit() {

        // Fewer than two assets counts as incomplete. With one asset the user sees the "Data tidak
        // lengkap" alert; with two or more the whole list is posted.
        if(resultData.assets.size() < 2) {


            EventBus.getDefault().post(new CacheEntry("Data tidak lengkap", AppMsg.STYLE_ALERT));
        } else {


            AssetListResult assetListResult = new AssetListResult();

            // The same list object is handed over, not copied.
            assetListResult.assets = resultData.assets;

            EventBus.getDefault().post(assetListResult);
        }


    }

    @OnClick(R.id.activity_result_share)
    void takeScreenshot() {
        // The label is shown and the ad and both buttons are hidden, so the capture holds only the
        // result itself.
        label.setVisibility(View.VISIBLE);
        adView.setVisibility(View.GONE);
        btFavorit.setVisibility(View.GONE);
        btShare.setVisibility(View.GONE);
        // Capturing is left to the layout listener so that it happens after these visibility
        // changes have been laid out, not before.
        list.addOnLayoutChangeListener(layoutChangeListener);
    }



    @Override
    protected Class getTargetClass() {
        // This is the type that onDataLoaded casts its data argument to.
        return AssetList.class;
    }

    @Override
    public void onDataLoaded(Object data) {
        resultData = (AssetList) data;
        AppLogger.log("extras=" + gson.toJson(resultData));
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        loadBannerAd(adsContainer, getString(R.string.banner_ad_unit_id_result));

        TypefaceHelper.typeface(this);
        Glide.with(this).load(R.drawable.background).into(background);
        // required to set up RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);

        // The adapter is built on resultData.assets itself, the same list that favorit checks and
        // posts.
        adapter = new CardAdapter<>(resultData.assets, R.layout.item_carditem);
        list.setAdapter(adapter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBarHelper.setTitle(getSupportActionBar(), "Detil Nomor Polisi");
        } else if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBarHelper.setTitle(getActionBar(), "Detil Nomor Polisi");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow enabled in onDataLoaded simply closes this screen.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    // captures the list once it has been laid out with the label visible
    private View.OnLayoutChangeListener layoutChangeListener = new ScreenshotLayoutListener(this);

    /**
     * Only builds the path; it does not create the file. The name is the app name, a hyphen, the
     * current time in the pattern yyyy-MM-dd_HH-mm-ss, then ".png". A directory failure is
     * rethrown as a RuntimeException.
     */
    protected File createScreenshotFile() {
        File screenShotDirectory;

        try {
            screenShotDirectory = getScreenshotDirectory(getApplicationContext());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        String filename = getResources().getString(R.string.app_name) + "-" + dateFormat.format(new Date()) + ".png";
        return new File(screenShotDirectory, filename);
    }

    private static File getScreenshotDirectory(Context applicationContext) throws IllegalAccessException {
        File screenShotDirectory = null;
        String state = Environment.getExternalStorageState();
        // When external storage is mounted, the public Pictures folder is the base; otherwise it
        // is the app's private "JakTor" directory from getDir. Either way a "JakTor" subfolder is
        // used under it.
        if (Environment.MEDIA_MOUNTED.equals(state))
            screenShotDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        else {
            screenShotDirectory = applicationContext.getDir("JakTor", 0);
        }

        screenShotDirectory = new File(screenShotDirectory, "JakTor");
        // mkdirs runs only when the folder is missing, and an existing folder is reused; if
        // creation fails, IllegalAccessException carries the full path.
        if (!screenShotDirectory.exists() && !screenShotDirectory.mkdirs()) {
            String message = "Unable to create screenshot directory " + screenShotDirectory.getAbsolutePath();
            throw new IllegalAccessException(message);
        }
        return screenShotDirectory;
    }


    void shareFile(final File file) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(shareIntent, "Bagikan via : "));
    }

}
