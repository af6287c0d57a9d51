/*
 * Chains the progress animations of the gyro calibration screen. Each listener keeps its own
 * cancelled flag, which onAnimationCancel sets for every type. Android also calls onAnimationEnd
 * after a cancel, so the work in onAnimationEnd runs only for an animation that finished normally.
 * At the end, type 0 starts a five-second decelerating animation from the current progress to 900,
 * while type 1 and every other type post a GyroCalibrationHandler of type 0 or 2 to the activity.
 * Type 2 also recolours the progress bar when its animation starts.
 */
package app.mainmenu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;

import app.ui3.BaseAnimatorListener;

public final class GyroAnimatorListener extends BaseAnimatorListener {
    /**
     * Never reset once set, so after a cancel this instance ignores every later end.
     */
    public boolean cancelled;

    public final int type;
    public final GyroCalibrationActivity activity;

    public GyroAnimatorListener(GyroCalibrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0:
                cancelled = true;
                return;
            case 1:
                cancelled = true;
                return;
            default:
                cancelled = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0:
                if (!cancelled) {
                    // Cancels any running animator before replacing it, so two animators never
                    // drive the bar at once.
                    ValueAnimator calibrationAnimator = activity.animator;
                    if (calibrationAnimator != null) {
                        calibrationAnimator.cancel();
                    }

                    // Starts from the bar's current progress so the bar continues from where the
                    // last animation stopped instead of jumping.
                    activity.animator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 900);
                    activity.animator.setDuration(5000L);
                    activity.animator.setInterpolator(new DecelerateInterpolator());
                    // Type 3 takes the default branch of GyroProgressUpdateListener, which copies
                    // each animated value into the progress bar.
                    activity.animator.addUpdateListener(new GyroProgressUpdateListener(activity, 3));
                    activity.animator.start();
                }
                return;
            case 1:
                if (!cancelled) {
                    GyroCalibrationHandler handler = new GyroCalibrationHandler(activity, 0);
                    activity.postTask(handler);
                }
                return;
            default:
                if (!cancelled) {
                    GyroCalibrationHandler handler = new GyroCalibrationHandler(activity, 2);
                    activity.postTask(handler);
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 2:
                GyroCalibrationActivity.updateProgressColor(activity, true);
                return;
            default:
                return;
        }
    }
}
