/*
 * Binds ActivityDisclaimer's single bg view into its background field as an ImageView; unbind
 * nulls that field, so the activity keeps no view reference afterwards.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityDisclaimer$$ViewBinder<T extends ActivityDisclaimer> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
  }

  @Override public void unbind(T target) {
    target.background = null;
  }
}
