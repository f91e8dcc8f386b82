/*
 * Reformats a number field after every edit. afterTextChanged strips every non-digit, parses the
 * rest as a long and writes it back grouped by thousands, with the cursor moved to the end. The
 * other two callbacks do nothing.
 */
package com.arifariyan.baseassets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Groups the digits of a cost field by thousands as the user types.
 */
public class NumberTextWatcher implements TextWatcher {
    /**
     * Built without a locale, so the grouping character comes from the device's default locale.
     */
    private final DecimalFormat format = new DecimalFormat("#,###");
    private final EditText field;

    public NumberTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removes every character that is not 0-9, including old separators. For example,
        // "12,3456" becomes "123456" before it is regrouped.
        String digits = s.toString().replaceAll("[^0-9]", "");
        // An empty field stays empty rather than reaching parseLong. More digits than a long holds
        // make parseLong throw.
        String text = digits.isEmpty() ? "" : format.format(Long.parseLong(digits));
        // Once the text already matches its formatted form, nothing is written, which ends the
        // cycle.
        if (!text.equals(s.toString())) {
            // Detached during setText so the write does not call afterTextChanged again.
            field.removeTextChangedListener(this);
            field.setText(text);
            field.setSelection(text.length());
            field.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
