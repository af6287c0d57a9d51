package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Stand-in for the number picker of the maker's AndroidX fork, built on the platform NumberPicker;
 * B is its delegate.
 */
public class SeslNumberPicker extends NumberPicker {
    public final f0_2 B;

    public SeslNumberPicker(Context context) {
        this(context, null);
    }

    public SeslNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText input = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                input = (EditText) child;
            }
        }
        B = new f0_2(this, input);
    }

    public void setEditTextMode(boolean editTextMode) {
        B.setEditTextMode(editTextMode);
    }
}
