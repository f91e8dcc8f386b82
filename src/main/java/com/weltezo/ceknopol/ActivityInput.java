/*
 * Builds the tabbed input screen once BaseActivity hands over its loaded data, which this class
 * does not read. onDataLoaded inflates the layout, binds the views and puts a MainPagerAdapter on
 * the ViewPager. It then links the tab strip to the pager and loads the background image and a
 * banner ad. The remove-ads menu item does not start a screen directly: it posts an IndexedValue
 * with index 6 on the EventBus.
 */
package com.weltezo.ceknopol;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.arifariyan.baseassets.events.IndexedValue;
import com.weltezo.ceknopol.adapters.MainPagerAdapter;
import com.weltezo.stnk.R;
import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;

import de.greenrobot.event.EventBus;

public class ActivityInput extends BaseActivity {


    @Bind(R.id.pager)
    ViewPager pager;
    private MainPagerAdapter adapter;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.activity_input_ads)
    LinearLayout adsContainer;

    @Bind(R.id.bg)
    ImageView background;

    @Override
    public void onDataLoaded(Object data) {
        // setContentView has to come before ButterKnife.bind, because binding looks up views in
        // the layout just set; until then every @Bind field is null.
        setContentView(R.layout.activity_input);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);

        adapter = new MainPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        tabs.setTypeface(tf, Typeface.NORMAL);
        // The pager already has its adapter here, which the tab strip needs when it builds its
        // tabs from the pager.
        tabs.setViewPager(pager);

        pager.setCurrentItem(0);
        // The page change listener goes on the tab strip rather than on the pager, because once
        // setViewPager runs the strip listens to the pager itself and passes page events on.
        tabs.setOnPageChangeListener(new InputPageChangeListener(this));
        Glide.with(this).load(R.drawable.background).into(background);

        // The title goes to the support action bar if there is one, otherwise to the platform
        // action bar; with neither, no title is set.
        if (getSupportActionBar() != null) {
            ActionBarHelper.setTitle(getSupportActionBar(), getString(R.string.app_name));
        } else if (getActionBar() != null) {
            ActionBarHelper.setTitle(getActionBar(), getString(R.string.app_name));
        }
        loadBannerAd(adsContainer, getString(R.string.banner_ad_unit_id_input));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_input, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId())
        {
            // Opens ActivityPurchase through the router.
            case R.id.action_hapus_iklan:
                EventBus.getDefault().post(new IndexedValue(null, 6));
                result = true;
                break;

            default:
                // Any other menu item falls back to the base class, and its result is returned
                // unchanged.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
