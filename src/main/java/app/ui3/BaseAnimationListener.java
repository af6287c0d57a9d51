package app.ui3;

import android.view.animation.Animation;

import app.util.CommonUtils;

/**
 * Subclasses must supply onAnimationStart. onAnimationEnd is optional, and repeat is fixed as a
 * no-op.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
        CommonUtils.checkParameterNotNull(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        CommonUtils.checkParameterNotNull(animation, "animation");
    }
}
