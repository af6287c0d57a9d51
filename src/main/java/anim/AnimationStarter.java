/*
 * Consumer that starts the release animation for a PressScaleHelper with a pending press. It
 * clears the flag, cancels any running animation and animates from the current scale back to 1.0
 * over 350 ms on the released curve.
 */
package anim;

import android.animation.ValueAnimator;

import java.util.function.Consumer;

public final class AnimationStarter implements Consumer {
    @Override
    public final void accept(Object obj) {
        PressScaleHelper pressScaleHelper = (PressScaleHelper) obj;
        // isAnimating is always true when pendingEnd is, so pendingEnd alone decides. Clearing it
        // first lets the release start once per press.
        if (pressScaleHelper.isAnimating() && pressScaleHelper.pendingEnd) {
            pressScaleHelper.pendingEnd = false;
            ValueAnimator valueAnimator = pressScaleHelper.animator;
            if (valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
            valueAnimator.setDuration(350);
            valueAnimator.setInterpolator(PressScaleHelper.releasedInterpolator);
            valueAnimator.start();
        }
    }
}
