/*
 * Created by ActivityAbout's view binder to run openFB on each accepted click. A quick second tap
 * is dropped by the debouncing base.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityAbout.openFB, which opens the Facebook page.
 */
class OpenFacebookClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  OpenFacebookClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.openFB();
  }
}
