/*
 * Gives Animation.AnimationListener subclasses a no-op end callback they may override and a final
 * no-op repeat callback, leaving onAnimationStart for each subclass to implement.
 */
package app.ui3;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
