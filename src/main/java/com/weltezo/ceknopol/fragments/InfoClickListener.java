/*
 * Forwards a click on the info view to FragmentInput.info; ButterKnife's DebouncingOnClickListener
 * drops repeat clicks that arrive too fast.
 */
package com.weltezo.ceknopol.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener extends DebouncingOnClickListener {
  final FragmentInput$$ViewBinder binder;
  final FragmentInput input;
  InfoClickListener(FragmentInput$$ViewBinder binder, FragmentInput input) {
    this.binder = binder;
    this.input = input;
  }
  @Override public void doClick(View view) {
    input.info();
  }
}
