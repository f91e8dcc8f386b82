package com.weltezo.ceknopol;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltezo.stnk.R;
import com.bumptech.glide.Glide;
import com.screen.style.ActionBarStyler;
import com.screen.style.ScreenStyler;

/**
 * Static text page. Unlike the captcha and detail screens, it does not enable the Up button.
 */
public class ActivityDisclaimer extends BaseActivity {
    @Bind(R.id.bg) ImageView background;

    @Override
    public void onDataLoaded(Object data) {
        setContentView(R.layout.activity_disclaimer);
        ButterKnife.bind(this);
        ScreenStyler.apply(this);
        Glide.with(this).load(R.drawable.background).into(background);
        if (getSupportActionBar() != null) {
            ActionBarStyler.setTitle(getSupportActionBar(), "Disclaimer");
        } else if (getActionBar() != null) {
            ActionBarStyler.setTitle(getActionBar(), "Disclaimer");
        }

    }
}
