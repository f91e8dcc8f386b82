/*
 * Shows the details of one saved entry described by a ReminderData, either as a list of cards or
 * as a single image. getTargetClass makes BaseActivity supply a ReminderData to onDataLoaded,
 * which then picks the view. With no imagestring, it parses detil as JSON into ResultNopol.Asset
 * cards. Otherwise it decodes imagestring to a bitmap and hides the list. The up button finishes
 * the activity.
 */
package com.weltezo.ceknopol;

import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.arifariyan.baseassets.models.ResultNopol;
import com.bumptech.glide.Glide;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import np.weltezo.cards.base.BaseRecyclerView;
import np.weltezo.cards.base.CardAdapter;
import np.weltezo.util.log.AppLogger;

public class ActivityDetail extends BaseActivity {
    @Bind(R.id.activity_detail_list) BaseRecyclerView list;
    @Bind(R.id.activity_detail_ads) LinearLayout adsContainer;
    @Bind(R.id.bg) ImageView background;
    @Bind(R.id.activity_detail_done) ImageView done;
    private CardAdapter<ResultNopol.Asset> adapter;
    public ReminderData reminderData;

    @Override
    protected Class getTargetClass() {
        return ReminderData.class;
    }

    @Override
    public void onDataLoaded(Object data) {
        reminderData = (ReminderData) data;
        AppLogger.debug("reminderData=" + gson.toJson(reminderData));
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        loadBannerAd(adsContainer, getString(R.string.banner_ad_unit_id_input));
        TypefaceHelper.typeface(this);
        Glide.with(this).load(R.drawable.background).into(background);
        // Stays null unless the entry was opened from a notification and the lookup by judul found
        // a match.
        NopolData nopolData = null;
        // When opened from a notification, the saved entry is looked up by judul. Its imagestring
        // and detil then replace the ones carried in reminderData, even when they are null.
        if (reminderData.isNotif) {
            nopolData = AppUtils.findNopol(reminderData.judul);
        }
        if (nopolData != null) {
            reminderData.imagestring = nopolData.imagestring;
            reminderData.detil = nopolData.detil;
        }
        // Exactly one of the list and the done image stays visible. Without imagestring, detil
        // must hold a JSON array of assets. AssetListTypeToken supplies the full generic type, so
        // Gson builds ResultNopol.Asset elements.
        if (reminderData.imagestring == null) {
            done.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(ActivityDetail.this);
            list.setLayoutManager(llm);
            Type t = new AssetListTypeToken(this).getType();
            ArrayList<ResultNopol.Asset> assets = gson.fromJson(reminderData.detil, t);
            adapter = new CardAdapter<>(assets, R.layout.item_carditem);
            list.setAdapter(adapter);
        } else {
            list.setVisibility(View.GONE);
            // Decodes the stored string back into a bitmap and shows it in place of the list.
            done.setImageBitmap(AppUtils.decodeBitmap(reminderData.imagestring));
        }
        // Same support-first fallback as the other screens, and here it also turns on the up arrow
        // handled in onOptionsItemSelected.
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
        // The up button finishes the activity; every other item goes to the superclass.
        boolean result;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
