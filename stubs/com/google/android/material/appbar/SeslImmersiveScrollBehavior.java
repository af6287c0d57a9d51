package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for the immersive scroll behaviour of the maker's Material fork: an app bar behaviour
 * that lets the bar go with the system bars and brings it back with an offset animation. Built on
 * Material's AppBarLayout.Behavior, with the fields the project's own handler reads and writes.
 */
public class SeslImmersiveScrollBehavior extends AppBarLayout.Behavior {
    /** The bar this behaviour moves, and the layout that holds it. */
    public ImmersiveBar e0;
    public CoordinatorLayout f0;
    /** Set while the bar is fully hidden, so its return starts from its whole height. */
    public boolean A0;
    /** The negated up pre-scroll range of the last return. */
    public int C0;
    /** The offset animator, made on the first return. */
    public ValueAnimator D0;

    public SeslImmersiveScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        f0 = parent;
        if (child instanceof ImmersiveBar) {
            e0 = (ImmersiveBar) child;
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** Whether the behaviour is attached to a bar it can move. */
    public boolean S() {
        return e0 != null && f0 != null;
    }

    /** The app bar of the fork, as far as the behaviour reads it. */
    public static class ImmersiveBar extends AppBarLayout {
        public ImmersiveBar(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public int getUpNestedPreScrollRange() {
            return super.getUpNestedPreScrollRange();
        }

        /** The part of the bar that stays under the status bar (its top inset). */
        public int g() {
            return getTopInset();
        }
    }
}
