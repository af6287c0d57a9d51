package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the seek bar of the maker's AndroidX fork, built on AppCompatSeekBar; setMode keeps
 * the fork's track mode.
 */
public class SeslSeekBar extends AppCompatSeekBar {
    private int mode;

    public SeslSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the fork's track mode (8 is the level bar with a centre). */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }
}
