/**
 * Stand-in for the AOSP datetimepicker's TimePickerDialog: a DialogFragment showing the platform
 * time picker pre-set to the given time; the chosen time goes to the OnTimeSetListener.
 */
package com.android.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog d = new TimePickerDialog();
        d.listener = listener;
        Bundle args = new Bundle();
        args.putInt("hour", hourOfDay);
        args.putInt("minute", minute);
        args.putBoolean("is24", is24HourMode);
        d.setArguments(args);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new android.app.TimePickerDialog(getActivity(), new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    // A new empty layout is passed, not the picker on screen; the library passes
                    // its own RadialPickerLayout on which the time was set.
                    listener.onTimeSet(new RadialPickerLayout(view.getContext()), hourOfDay, minute);
                }
            }
        }, args.getInt("hour"), args.getInt("minute"), args.getBoolean("is24"));
    }
}
