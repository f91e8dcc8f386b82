/** Stand-in for the AOSP datetimepicker's RadialPickerLayout: a plain FrameLayout passed to OnTimeSetListener. */
package com.android.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {
    public RadialPickerLayout(Context context) {
        super(context);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
