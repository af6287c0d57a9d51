package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the spinning date spinner of the maker's AndroidX fork: a layout with its delegate.
 */
public class SeslSpinningDatePickerSpinner extends LinearLayout {
    public final t0_2 B;

    public SeslSpinningDatePickerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = new t0_2(this);
    }
}
