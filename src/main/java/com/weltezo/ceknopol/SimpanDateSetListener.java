/*
 * Stores the picked tax due date in ActivitySimpan.jatuhTempoCalendar and shows it in
 * jatuhtempopajak.
 */
package com.weltezo.ceknopol;

import com.android.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class SimpanDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ActivitySimpan activity;

    SimpanDateSetListener(ActivitySimpan activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        activity.jatuhTempoCalendar.set(year, monthOfYear, dayOfMonth);
        activity.jatuhtempopajak.setText(activity.dateFormat.format(activity.jatuhTempoCalendar.getTime()));
        // Without a reminder entered yet, default it to one week before the due date
        if (!activity.isDetilMode && activity.ingatkanpada.getText().toString().contains("Masukkan")) {
            // The clone keeps the due date's time of day and leaves jatuhTempoCalendar untouched;
            // DAY_OF_YEAR arithmetic crosses month and year ends, so day 3 of the first month
            // becomes day 27 of the last month of the year before.
            activity.reminderCalendar = (Calendar) activity.jatuhTempoCalendar.clone();
            activity.reminderCalendar.add(Calendar.DAY_OF_YEAR, -7);
            activity.ingatkanpada.setText(activity.dateTimeFormat.format(activity.reminderCalendar.getTime()));
        }
    }
}
