package app.ui3;

import android.animation.Animator;

import app.util.CommonUtils;

/**
 * Subclasses must supply onAnimationEnd. Cancel and start default to no-ops, and repeat is fixed
 * as a final no-op.
 */
public abstract class BaseAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animation) {
        CommonUtils.checkParameterNotNull(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        CommonUtils.checkParameterNotNull(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CommonUtils.checkParameterNotNull(animation, "animation");
    }
}
