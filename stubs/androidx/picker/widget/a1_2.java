package androidx.picker.widget;

import android.widget.EditText;

/**
 * Stand-in for the time picker's spinner delegate of the maker's AndroidX fork: the hour, minute
 * and AM/PM pickers, the 24-hour and edit-text flags and the calls the project's listeners make.
 */
public class a1_2 {
    /** Hour, minute and AM/PM pickers. */
    public final SeslNumberPicker j;
    public final SeslNumberPicker k;
    public final SeslNumberPicker l;
    /** The hour and minute input fields. */
    public EditText m;
    public EditText n;
    /** Whether the clock runs 24 hours. */
    public boolean f;
    /** Whether the time is before noon. */
    public boolean g = true;
    /** Whether the next AM/PM change comes from the hour picker. */
    public boolean A;
    /** Whether edit-text mode is on. */
    public boolean z;
    /** The hour pattern letter: 'h', 'H', 'k' or 'K'. */
    public char y = 'h';
    /** Called after every change of the time. */
    public Runnable onTimeChanged;

    public a1_2(SeslNumberPicker hour, SeslNumberPicker minute, SeslNumberPicker amPm) {
        this.j = hour;
        this.k = minute;
        this.l = amPm;
        this.m = hour.B.e;
        this.n = minute.B.e;
    }

    /** Tells the listener that the time changed. */
    public void l() {
        if (onTimeChanged != null) {
            onTimeChanged.run();
        }
    }

    /** Sets the hour, 0 to 23, and tells the listener if asked. */
    public void m(int hour, boolean notify) {
        g = hour < 12;
        int shown = hour;
        if (!f) {
            shown = hour % 12 == 0 ? 12 : hour % 12;
        }
        j.setValue(shown);
        q();
        if (notify) {
            l();
        }
    }

    /** Turns edit-text mode on or off for all pickers. */
    public void n(boolean editTextMode) {
        z = editTextMode;
        j.setEditTextMode(editTextMode);
        k.setEditTextMode(editTextMode);
    }

    /** Sets the minute and tells the listener. */
    public void o(int minute) {
        k.setValue(minute);
        l();
    }

    /** Shows AM or PM as g says. */
    public void q() {
        l.setValue(g ? 0 : 1);
    }
}
