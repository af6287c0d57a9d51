package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the time picker of the maker's AndroidX fork: hour, minute and AM/PM pickers with
 * their delegate B.
 */
public class SeslTimePicker extends LinearLayout {
    public final a1_2 B;

    public SeslTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        SeslNumberPicker hour = new SeslNumberPicker(context);
        SeslNumberPicker minute = new SeslNumberPicker(context);
        SeslNumberPicker amPm = new SeslNumberPicker(context);
        hour.setMinValue(1);
        hour.setMaxValue(12);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        amPm.setMinValue(0);
        amPm.setMaxValue(1);
        addView(hour);
        addView(minute);
        addView(amPm);
        B = new a1_2(hour, minute, amPm);
    }

    public void setEditTextMode(boolean editTextMode) {
        B.n(editTextMode);
    }
}
