/*
 * Gives Animator.AnimatorListener subclasses overridable no-op cancel and start callbacks and a
 * final no-op repeat callback, so each subclass must supply onAnimationEnd; each of these
 * callbacks rejects a null animator.
 */
package app.ui3;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
