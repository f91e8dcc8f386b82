/*
 * Binds seven views of ActivityResult's layout to its fields and wires two buttons. The share
 * button gets a ScreenshotClickListener and the favorite button a FavoritClickListener, both built
 * from this binder and the target. Each lookup uses findRequiredView, so a missing id stops
 * binding at that point with an error. unbind nulls all seven fields but leaves both click
 * listeners on their views.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityResult$$ViewBinder<T extends com.weltezo.ceknopol.ActivityResult> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_result_list, "field 'list'");
    target.list = finder.castView(view, R.id.activity_result_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_result_ads, "field 'adsContainer'");
    target.adsContainer = finder.castView(view, R.id.activity_result_ads, "field 'adsContainer'");
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.activity_result_footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.activity_result_footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.activity_result_label, "field 'label'");
    target.label = finder.castView(view, R.id.activity_result_label, "field 'label'");
    // The same view object is stored in a field and then given a listener, so setOnClickListener
    // must run before the next lookup reassigns view.
    view = finder.findRequiredView(source, R.id.activity_result_share, "field 'btShare' and method 'takeScreenshot'");
    target.btShare = finder.castView(view, R.id.activity_result_share, "field 'btShare'");
    view.setOnClickListener(new ScreenshotClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_result_favorit, "field 'btFavorit' and method 'favorit'");
    target.btFavorit = finder.castView(view, R.id.activity_result_favorit, "field 'btFavorit'");
    view.setOnClickListener(new FavoritClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.adsContainer = null;
    target.background = null;
    target.footer = null;
    target.label = null;
    target.btShare = null;
    target.btFavorit = null;
  }
}
