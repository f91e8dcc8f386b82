/**
 * Stand-in for the AOSP datetimepicker's DatePickerDialog: a DialogFragment showing the platform
 * date picker pre-set to the given date; the chosen date goes to the OnDateSetListener
 * (month zero-based).
 */
package com.android.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog d = new DatePickerDialog();
        d.listener = listener;
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", monthOfYear);
        args.putInt("day", dayOfMonth);
        d.setArguments(args);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (listener != null) {
                    listener.onDateSet(DatePickerDialog.this, year, month, day);
                }
            }
        }, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
