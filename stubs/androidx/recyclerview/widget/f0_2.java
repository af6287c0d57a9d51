package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

/**
 * Stand-in for the maker's AndroidX fork's go-to-top animation step: each frame of the show (kind
 * 1) or hide (kind 2) animator sets the button's alpha to the animated value.
 */
public final class f0_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final SeslRecyclerView b;

    public f0_2(int kind, SeslRecyclerView view) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (b.s1 != null) {
            b.s1.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
