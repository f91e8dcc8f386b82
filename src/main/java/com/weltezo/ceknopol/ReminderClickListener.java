/*
 * Click handler that forwards each accepted click to ActivityReminder.lihat, with the debouncing
 * base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReminderClickListener extends DebouncingOnClickListener {
    final ActivityReminder$$ViewBinder binder;
    final ActivityReminder reminder;

    ReminderClickListener(ActivityReminder$$ViewBinder binder, ActivityReminder reminder) {
        this.binder = binder;
        this.reminder = reminder;
    }

    @Override
    public void doClick(View view) {
        reminder.lihat();
    }
}
