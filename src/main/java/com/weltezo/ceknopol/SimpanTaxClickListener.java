/*
 * Click handler that forwards each accepted click to ActivitySimpan.jatuhTempoPajak, with the
 * debouncing base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpanTaxClickListener extends DebouncingOnClickListener {
    final ActivitySimpan$$ViewBinder binder;
    final ActivitySimpan activity;

    SimpanTaxClickListener(ActivitySimpan$$ViewBinder binder, ActivitySimpan activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jatuhTempoPajak();
    }
}
