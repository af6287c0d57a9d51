/*
 * Nested scroll view that paints rounded corners over its content. It uses a RoundedCornerDrawer
 * created after XML inflation and coloured with the activity base rounded-corner colour.
 */
package com.samsung.android.torritix.customize.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import corner.RoundedCornerDrawer;

import torritix.resources.ColorRes;

public class RoundedNestedScrollView extends NestedScrollView {
    public RoundedCornerDrawer roundedBackground;

    public RoundedNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Content is drawn first, so the corners are painted over it.
        super.dispatchDraw(canvas);
        RoundedCornerDrawer drawer = this.roundedBackground;
        // The drawer is null before onFinishInflate, so a view built without inflation skips the
        // corners.
        if (drawer != null) {
            drawer.drawRoundedCorner(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.roundedBackground = new RoundedCornerDrawer(getContext());
        this.roundedBackground.setRoundedCorners(15);
        this.roundedBackground.setRoundedCornerColor(getContext().getColor(ColorRes.fp_activity_base_rounded_corner_background));
    }
}
