/*
 * Shows the static disclaimer screen. onDataLoaded ignores its argument, sets the layout, binds
 * background and applies fonts. It then loads the background drawable with Glide and titles the
 * action bar.
 */
package com.weltezo.ceknopol;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltezo.stnk.R;
import com.bumptech.glide.Glide;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;

public class ActivityDisclaimer extends BaseActivity {
    @Bind(R.id.bg) ImageView background;

    @Override
    public void onDataLoaded(Object data) {
        setContentView(R.layout.activity_disclaimer);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);
        Glide.with(this).load(R.drawable.background).into(background);
        // The support action bar is tried first and the platform bar second; with neither, no
        // title is set.
        if (getSupportActionBar() != null) {
            ActionBarHelper.setTitle(getSupportActionBar(), "Disclaimer");
        } else if (getActionBar() != null) {
            ActionBarHelper.setTitle(getActionBar(), "Disclaimer");
        }

    }
}
