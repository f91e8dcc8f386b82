/*
 * Built by ActivityCaptcha's view binder. Each accepted click calls favorit, and the debouncing
 * base drops taps that arrive before it re-enables itself on the main thread.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityCaptcha.favorit, which saves the result image.
 */
class CaptchaFavoritClickListener extends DebouncingOnClickListener {
  final ActivityCaptcha$$ViewBinder binder;
  final ActivityCaptcha activity;

  CaptchaFavoritClickListener(ActivityCaptcha$$ViewBinder binder, ActivityCaptcha activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.favorit();
  }
}
