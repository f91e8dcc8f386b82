/*
 * Second step of picking a reminder: the chosen date goes into ActivitySimpan.reminderCalendar,
 * keeping its hour and minute. A 24-hour time picker then opens preset to that time and reports to
 * activity.ingatkanTimeListener.
 */
package com.weltezo.ceknopol;

import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

class SimpanDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final ActivitySimpan activity;

    SimpanDatePickedListener(ActivitySimpan activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        activity.reminderCalendar.set(year, monthOfYear, dayOfMonth);
        TimePickerDialog tpd = TimePickerDialog.newInstance(activity.ingatkanTimeListener, activity.reminderCalendar.get(Calendar.HOUR_OF_DAY), activity.reminderCalendar.get(Calendar.MINUTE), true);

        tpd.show(activity.getFragmentManager(), "timePicker");
    }
}
