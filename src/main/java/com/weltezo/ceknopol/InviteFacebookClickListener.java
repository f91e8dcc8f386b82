/*
 * Made by ActivityAbout's view binder to call inviteFB on each accepted click. Taps before the
 * debouncing base re-enables itself are dropped.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to ActivityAbout.inviteFB, which invites Facebook friends.
 */
class InviteFacebookClickListener extends DebouncingOnClickListener {
  final ActivityAbout$$ViewBinder binder;
  final ActivityAbout about;

  InviteFacebookClickListener(ActivityAbout$$ViewBinder binder, ActivityAbout about) {
    this.binder = binder;
    this.about = about;
  }

  @Override
  public void doClick(View view) {
    about.inviteFB();
  }
}
