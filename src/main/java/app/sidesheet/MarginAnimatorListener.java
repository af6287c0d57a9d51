/*
 * Animates the start-side margin of a child view of a side sheet. On each animation frame it
 * computes a margin from the fixed start margin and the animator's fraction. It writes that margin
 * to the left margin when the behavior's edge helper reports edge 0 and to the right margin
 * otherwise, then requests layout so the change is drawn.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.animation.AnimationUtils2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View child;

    public MarginAnimatorListener(
            SideSheetBehavior behavior,
            ViewGroup.MarginLayoutParams marginParams,
            int startMargin,
            View child) {
        this.behavior = behavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.child = child;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SheetEdgeHelper edgeHelper = behavior.B;
        // Recomputed from startMargin on every frame rather than from the previous value, so
        // skipped frames do not build up error; the final argument 0 is the end value passed to
        // the helper.
        int targetMargin = AnimationUtils2.interpolateInt(
                startMargin, animation.getAnimatedFraction(), 0);
        // The edge is read on each frame, so the side written follows the helper's current edge.
        switch (edgeHelper.edge) {
            case 0:
                marginParams.leftMargin = targetMargin;
                break;
            default:
                marginParams.rightMargin = targetMargin;
                break;
        }
        // Changing the LayoutParams fields alone does not trigger a new layout pass.
        child.requestLayout();
    }
}
