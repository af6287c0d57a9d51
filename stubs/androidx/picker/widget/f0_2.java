package androidx.picker.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the number picker's delegate of the maker's AndroidX fork (picker library): holds
 * the picker view, its input field, the divider lines and the pressed state of the upper and lower
 * areas that the project's own picker code reads.
 */
public class f0_2 {
    /** The picker this delegate serves. */
    public final LinearLayout b;
    /** The picker's input field. */
    public EditText e;
    /** Whether the picker is in edit-text mode. */
    public boolean h0;
    /** Top and bottom of the selection area. */
    public int X;
    public int Y;
    /** Whether the lower and the upper area are drawn pressed. */
    public boolean a0;
    public boolean b0;

    public f0_2(LinearLayout picker, EditText input) {
        this.b = picker;
        this.e = input;
    }

    /** Steps the picker to its next value, wrapping from the last to the first. */
    public void L() {
        android.widget.NumberPicker picker = (android.widget.NumberPicker) b;
        int next = picker.getValue() + 1;
        picker.setValue(next > picker.getMaxValue() ? picker.getMinValue() : next);
    }

    /** Shows the soft keyboard for the input field. */
    public void n0() {
        if (e == null) {
            return;
        }
        e.requestFocus();
        InputMethodManager imm = (InputMethodManager) b.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(e, 0);
        }
    }

    /** Switches the input field between typing and the spinner. */
    public void setEditTextMode(boolean editTextMode) {
        h0 = editTextMode;
        if (e != null) {
            e.setVisibility(editTextMode ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
