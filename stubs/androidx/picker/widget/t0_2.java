package androidx.picker.widget;

import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Stand-in for the spinning date spinner's delegate of the maker's AndroidX fork: holds the
 * spinner view, the current date, the selection area, the pressed state and the step of a long
 * press.
 */
public class t0_2 {
    /** The spinner this delegate serves. */
    public final LinearLayout b;
    /** The date shown. */
    public final Calendar c = Calendar.getInstance();
    /** Top and bottom of the selection area. */
    public int N;
    public int O;
    /** Whether the lower and the upper area are drawn pressed. */
    public boolean R;
    public boolean S;
    /** Milliseconds between two steps of a long press. */
    public long o = 300L;

    public t0_2(LinearLayout spinner) {
        this.b = spinner;
    }

    /** Moves the date one day on, or one day back. */
    public void a(boolean increment) {
        c.add(Calendar.DAY_OF_MONTH, increment ? 1 : -1);
        b.invalidate();
    }
}
