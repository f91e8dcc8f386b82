/*
 * Debounced click handler for one About button: ButterKnife's DebouncingOnClickListener drops
 * clicks that arrive before its re-enable post has run, then doClick calls about.shareFB, which
 * the About test sees start FacebookActivity.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityAbout.shareFB, which shares to Facebook.
 */
class ShareFacebookClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  ShareFacebookClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.shareFB();
  }
}
