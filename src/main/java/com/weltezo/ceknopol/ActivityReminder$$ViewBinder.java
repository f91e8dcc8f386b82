/*
 * Binds ActivityReminder's nopol text view and gives the activity_reminder_lihat view a
 * ReminderClickListener, built from this binder and the target. That view must exist but is kept
 * in no field, so unbind only clears nopol.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityReminder$$ViewBinder<T extends com.weltezo.ceknopol.ActivityReminder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_reminder_nopol, "field 'nopol'");
    target.nopol = finder.castView(view, R.id.activity_reminder_nopol, "field 'nopol'");
    view = finder.findRequiredView(source, R.id.activity_reminder_lihat, "method 'lihat'");
    view.setOnClickListener(new ReminderClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.nopol = null;
  }
}
