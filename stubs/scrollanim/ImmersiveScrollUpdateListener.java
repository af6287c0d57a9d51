package scrollanim;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

/**
 * Stand-in for the offset listener of the maker's Material fork: each frame of the immersive
 * bar's return moves the bar to the animated offset; lastValue[0] keeps the offset last applied.
 */
public final class ImmersiveScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SeslImmersiveScrollBehavior behavior;
    private final int[] lastValue;
    private final CoordinatorLayout parent;
    private final AppBarLayout bar;

    public ImmersiveScrollUpdateListener(SeslImmersiveScrollBehavior behavior, int[] lastValue,
            CoordinatorLayout parent, AppBarLayout bar) {
        this.behavior = behavior;
        this.lastValue = lastValue;
        this.parent = parent;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (parent != null && bar != null && value != lastValue[0]) {
            behavior.setTopAndBottomOffset(value);
            lastValue[0] = value;
        }
    }
}
