/*
 * Binds four views of an ActivityInput layout to the activity's fields and clears them again. bind
 * looks up each id in source through the Finder as a required view, then casts it to the type of
 * the matching field. unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityInput$$ViewBinder<T extends com.weltezo.ceknopol.ActivityInput> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text passed with each id names the field it fills, so a failed lookup or cast can report
    // which binding went wrong.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.activity_input_ads, "field 'adsContainer'");
    target.adsContainer = finder.castView(view, R.id.activity_input_ads, "field 'adsContainer'");
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
    target.adsContainer = null;
    target.background = null;
  }
}
