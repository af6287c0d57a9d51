package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the view pager indicator of the maker's AndroidX fork: a row of dots (B), one per
 * page, the selected one activated, and the listener (C) told of clicks.
 */
public class s3_2 extends LinearLayout {
    public final ArrayList<View> B = new ArrayList<>();
    public q3_2 C;
    private int selected = -1;

    public s3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a dot at the end. */
    public void addDot(View dot) {
        B.add(dot);
        addView(dot);
        if (selected < 0) {
            setSelectedPosition(0);
        }
    }

    /** Removes the dot at the given position. */
    public void removeDot(int position) {
        if (position < 0 || position >= B.size()) {
            return;
        }
        removeView(B.remove(position));
        if (selected >= B.size()) {
            setSelectedPosition(B.size() - 1);
        }
    }

    public int getSize() {
        return B.size();
    }

    /** Activates the dot at the given position and deactivates the others. */
    public void setSelectedPosition(int position) {
        selected = position;
        for (int i = 0; i < B.size(); i++) {
            B.get(i).setActivated(i == position);
        }
    }
}
