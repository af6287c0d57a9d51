package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the expandable chip container of the maker's Material fork: a collapsed view (C)
 * and an expanded one (child 1), the expanded state (F) and the expand button (D).
 */
public class SeslExpandableContainer extends FrameLayout {
    /** Whether the container is expanded. */
    public boolean F;
    /** The collapsed view. */
    public View C;
    /** The button that shows the state. */
    public SeslExpansionButton D;

    public SeslExpandableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        D = new SeslExpansionButton(context);
    }

    /** Shows the view of the current state and hides the other. */
    public void a() {
        if (C != null) {
            C.setVisibility(F ? View.GONE : View.VISIBLE);
        }
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(F ? View.VISIBLE : View.GONE);
        }
    }
}
