/*
 * Built by ActivityCaptcha's view binder to call reCaptcha on each accepted click. Taps arriving
 * before the debouncing base re-enables itself are dropped, so a quick double tap sends one
 * request.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityCaptcha.reCaptcha, which asks for a new captcha.
 */
class CaptchaReloadClickListener extends DebouncingOnClickListener {
  final ActivityCaptcha$$ViewBinder binder;
  final ActivityCaptcha activity;

  CaptchaReloadClickListener(ActivityCaptcha$$ViewBinder binder, ActivityCaptcha activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reCaptcha();
  }
}
