/*
 * Completes a reminder pick by setting hour and minute on ActivitySimpan.reminderCalendar and
 * showing the full date and time in ingatkanpada.
 */
package com.weltezo.ceknopol;

import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

class SimpanTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ActivitySimpan activity;

    SimpanTimeSetListener(ActivitySimpan activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Only hour and minute change; the date set earlier and the seconds stay as they were.
        activity.reminderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.reminderCalendar.set(Calendar.MINUTE, minute);
        activity.ingatkanpada.setText(activity.dateTimeFormat.format(activity.reminderCalendar.getTime()));
    }
}
