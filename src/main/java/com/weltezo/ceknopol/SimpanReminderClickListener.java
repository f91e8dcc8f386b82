/*
 * Click handler that forwards each accepted click to ActivitySimpan.ingatkanPada, with the
 * debouncing base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpanReminderClickListener extends DebouncingOnClickListener {
    final ActivitySimpan$$ViewBinder binder;
    final ActivitySimpan activity;

    SimpanReminderClickListener(ActivitySimpan$$ViewBinder binder, ActivitySimpan activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ingatkanPada();
    }
}
