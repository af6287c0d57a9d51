/*
 * Makes the YouAreAllSetActivity's completeText visible as soon as an animation using this
 * listener starts. AnimationStartRunnable attaches it to the text's fade-in.
 */
package app.setup;

import android.view.animation.Animation;

import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import app.ui3.BaseAnimationListener;

public final class AnimationStartListener extends BaseAnimationListener {
    public final com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity activity;

    public AnimationStartListener(com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity youAreAllSetActivity) {
        this.activity = youAreAllSetActivity;
    }

    @Override // app.ui3.BaseAnimationListener, android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Visibility 0 is View.VISIBLE, so the text appears as its animation begins.
        this.activity.completeText.setVisibility(0);
    }
}
