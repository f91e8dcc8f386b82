/*
 * Created by ActivityCaptcha's view binder. An accepted click runs doSubmitCaptcha, and the
 * debouncing base swallows a second tap that lands before it re-enables.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityCaptcha.doSubmitCaptcha, which sends the typed
 * answer.
 */
class CaptchaSubmitClickListener extends DebouncingOnClickListener {
  final ActivityCaptcha$$ViewBinder binder;
  final ActivityCaptcha activity;

  CaptchaSubmitClickListener(ActivityCaptcha$$ViewBinder binder, ActivityCaptcha activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doSubmitCaptcha();
  }
}
