package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

/**
 * Stand-in for an animator listener of the maker's AndroidX fork, keyed by type; type 3 ends the
 * immersive bar's return: the bar is no longer fully hidden. The listener leaves the animator
 * when the run ends, so a reused animator does not gather one per run.
 */
public final class e_2 extends AnimatorListenerAdapter {
    private final int type;
    private final Object target;

    public e_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (type == 3) {
            ((SeslImmersiveScrollBehavior) target).A0 = false;
        }
    }
}
