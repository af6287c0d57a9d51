/*
 * Animates a view's height from a start value to an end value by rewriting its layout height on
 * each frame and requesting a new layout.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class HeightAnimation extends Animation {
    public final View target;
    public final int endHeight;
    public final int startHeight;

    public HeightAnimation(View view, int startHeight, int endHeight) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.target = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final View target = this.target;
        // Once the view's laid-out height equals endHeight, no further writes happen.
        if (target.getHeight() != this.endHeight) {
            final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Linear blend. Example: start 100, end 300 and time 0.25 give 200 * 0.25 + 100 = 150;
            // the int cast drops any fraction.
            layoutParams.height = (int)((this.endHeight - this.startHeight) * interpolatedTime + this.startHeight);
            target.requestLayout();
        }
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
