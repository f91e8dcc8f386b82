/*
 * Debounced click listener that forwards each accepted click on its view to the held activity's
 * lainnya method.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  AboutClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.lainnya();
  }
}
