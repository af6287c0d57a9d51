/*
 * Linear layout that paints rounded corners over its children. It uses a RoundedCornerDrawer that
 * is set up once XML inflation finishes, coloured with the first-layer rounded-corner colour.
 */
package com.samsung.android.torritix.customize.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import corner.RoundedCornerDrawer;

import torritix.resources.ColorRes;

class FirstLayerRoundedLinearLayout extends LinearLayoutCompat {
    public RoundedCornerDrawer roundedBackground;

    public FirstLayerRoundedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the corners end up on top of them.
        super.dispatchDraw(canvas);
        RoundedCornerDrawer drawer = this.roundedBackground;
        // The drawer stays null until onFinishInflate, so an instance never inflated from XML
        // draws no corners.
        if (drawer != null) {
            drawer.drawRoundedCorner(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.roundedBackground = new RoundedCornerDrawer(getContext());
        // The value 15 is passed unchanged to the drawer, the same as in the scroll view variant.
        this.roundedBackground.setRoundedCorners(15);
        this.roundedBackground.setRoundedCornerColor(getContext().getColor(ColorRes.fp_middle_content_rounded_corner_background_for_first_layer));
    }
}
