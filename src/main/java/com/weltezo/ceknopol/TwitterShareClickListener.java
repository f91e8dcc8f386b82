/*
 * Debounced click handler for one About button: clicks arriving before ButterKnife's re-enable
 * post has run are dropped, and doClick calls about.twitterShare, which the About test sees start
 * an ACTION_SEND intent with the tweet text.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityAbout.twitterShare, which composes a tweet.
 */
class TwitterShareClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  TwitterShareClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.twitterShare();
  }
}
