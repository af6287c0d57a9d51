/*
 * Runs one of two actions on the YouAreAllSetActivity, chosen by the action code given at
 * construction. Code 0 plays lottieCompleteView, slides and fades completeText into place, and
 * schedules two FinishSetupRunnable steps on the activity's handler. Any other code only refreshes
 * the notification state through NotificationUtil.
 */
package app.setup;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import androidx.core.view.animation.PathInterpolatorCompat;
import common.CommonUtil;
import app.piano.dispatch.NotificationUtil;

public final class AnimationStartRunnable implements Runnable {
    public final int action;
    public final com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity activity;

    public AnimationStartRunnable(com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity youAreAllSetActivity, int i) {
        this.action = i;
        this.activity = youAreAllSetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                final com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity youAreAllSetActivity = this.activity;
                youAreAllSetActivity.lottieCompleteView.playAnimation();
                // false lets each child animation keep its own interpolator instead of sharing one
                // set on the AnimationSet.
                AnimationSet animationSet = new AnimationSet(false);
                // The text starts 36 dp below its laid-out position, as converted by
                // CommonUtil.dpToPx, and ends at it.
                Animation animation = new TranslateAnimation(0.0f, 0.0f, CommonUtil.dpToPx(36.0f), 0.0f);
                animation.setDuration(1000L);
                // Cubic Bézier easing with control points (0.11, 0.57) and (0, 1); the alpha
                // animation uses the same curve and 1000 ms, so slide and fade stay in step.
                animation.setInterpolator(PathInterpolatorCompat.create(0.11f, 0.57f, 0.0f, 1.0f));
                // fillAfter keeps the end position once the animation finishes instead of snapping
                // back.
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);

                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1000L);
                alphaAnimation.setInterpolator(PathInterpolatorCompat.create(0.11f, 0.57f, 0.0f, 1.0f));
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setAnimationListener(new AnimationStartListener(youAreAllSetActivity));
                animationSet.addAnimation(alphaAnimation);
                youAreAllSetActivity.completeText.startAnimation(animationSet);

                Handler handler = youAreAllSetActivity.handler;
                // Code 0 at 3350 ms finishes only when CoreService2 allows it; code 1 at 10000 ms
                // posts the finish unconditionally.
                handler.postDelayed(new FinishSetupRunnable(youAreAllSetActivity, 0), 3350);
                handler.postDelayed(new FinishSetupRunnable(youAreAllSetActivity, 1), 10000);
                return;
            default:
                NotificationUtil.updateNotificationState();
                return;
        }
    }
}
