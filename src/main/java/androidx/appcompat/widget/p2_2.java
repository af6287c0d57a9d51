/*
 * Focus-change listener whose behaviour is fixed by the mode given at construction: mode 0 relays
 * focus changes to a SearchView's query-text focus listener, and every other mode treats the
 * target as a TimePickerContainer.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.View;

import androidx.picker.widget.SeslTimePicker;

import timepicker.TimePickerContainer;

public final class p2_2 implements View.OnFocusChangeListener {
    public final int a;
    public final KeyEvent.Callback b;

    public p2_2(KeyEvent.Callback target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.a) {
            case 0:
                SearchView this$0 = (SearchView) this.b;
                View.OnFocusChangeListener onFocusChangeListener = this$0.mOnQueryTextFocusChangeListener;
                if (onFocusChangeListener != null) {
                    // The SearchView itself, not the focused view, is reported as the source.
                    onFocusChangeListener.onFocusChange(this$0, hasFocus);
                    return;
                }
                return;
            default:
                TimePickerContainer this$02 = (TimePickerContainer) this.b;
                SeslTimePicker seslTimePicker = this$02.timePicker;
                // Only gaining focus while B.z is set leaves edit-text mode; a loss of focus does
                // nothing.
                if (seslTimePicker.B.z && hasFocus) {
                    seslTimePicker.setEditTextMode(false);
                    return;
                }
                return;
        }
    }
}
