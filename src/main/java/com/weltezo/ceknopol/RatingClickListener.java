/*
 * Made by ActivityAbout's view binder to run rating on each accepted click. Taps before the
 * debouncing base re-enables itself are dropped.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityAbout.rating, which opens the store page.
 */
class RatingClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  RatingClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.rating();
  }
}
