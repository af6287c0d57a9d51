package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for the maker's AndroidX fork's go-to-top hide listener: when the hide animator ends the
 * button is left fully transparent.
 */
public final class g0_2 extends AnimatorListenerAdapter {
    public final SeslRecyclerView a;
    public final int b;

    public g0_2(SeslRecyclerView view, int kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (a.s1 != null) {
            a.s1.setAlpha(0.0f);
        }
    }
}
