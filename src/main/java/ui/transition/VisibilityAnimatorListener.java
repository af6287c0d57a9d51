/*
 * Sets a view's visibility around an animation: when showing, the view becomes VISIBLE as the
 * animation starts; when hiding, it becomes INVISIBLE only after the animation ends, so it stays
 * on screen for the whole run.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final View view;

    public VisibilityAnimatorListener(boolean visible, View view) {
        super();
        this.visible = visible;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        if (!this.visible) {
            // 4 is View.INVISIBLE, which keeps the view's layout space.
            this.view.setVisibility(4);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        if (this.visible) {
            this.view.setVisibility(0);
        }
    }
}
