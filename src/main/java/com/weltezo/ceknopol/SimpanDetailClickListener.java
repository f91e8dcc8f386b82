/*
 * Click handler that forwards each accepted click to ActivitySimpan.detil, with the debouncing
 * base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpanDetailClickListener extends DebouncingOnClickListener {
    final ActivitySimpan$$ViewBinder binder;
    final ActivitySimpan activity;

    SimpanDetailClickListener(ActivitySimpan$$ViewBinder binder, ActivitySimpan activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.detil();
    }
}
