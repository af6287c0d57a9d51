package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

/**
 * Stand-in for the seek bar of the maker's AndroidX fork, built on AppCompatSeekBar; setMode keeps
 * the fork's track mode, and the level bar marks its levels (a plain tick mark).
 */
public class SeslSeekBar extends AppCompatSeekBar {
    private int mode;

    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the fork's track mode (8 is the level bar with a centre). */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 8 && getTickMark() == null) {
            setTickMark(new ColorDrawable(0xFF808080));
        }
        invalidate();
    }

    public int getMode() {
        return mode;
    }
}
