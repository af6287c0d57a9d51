/*
 * Changes a view's visibility around an animation according to mode. Mode 1 makes the view visible
 * when the animation starts, mode 2 sets it to GONE when it ends, and any other mode does nothing.
 */
package app.ui3;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimationListener extends BaseAnimationListener {
    public final int mode;
    public final View target;

    public VisibilityAnimationListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (this.mode == 2) {
            this.target.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (this.mode == 1) {
            this.target.setVisibility(View.VISIBLE);
        }
    }
}
