/*
 * Binds ActivityDetail's four views by id into its fields, casting each view to its field's type;
 * a missing id or a view of the wrong type fails inside bind. unbind nulls the same four fields,
 * and no click listeners are attached.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityDetail$$ViewBinder<T extends ActivityDetail> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_detail_list, "field 'list'");
    target.list = finder.castView(view, R.id.activity_detail_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_detail_ads, "field 'adsContainer'");
    target.adsContainer = finder.castView(view, R.id.activity_detail_ads, "field 'adsContainer'");
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.activity_detail_done, "field 'done'");
    target.done = finder.castView(view, R.id.activity_detail_done, "field 'done'");
  }

  /**
   * Mirrors bind, so the activity keeps no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.adsContainer = null;
    target.background = null;
    target.done = null;
  }
}
