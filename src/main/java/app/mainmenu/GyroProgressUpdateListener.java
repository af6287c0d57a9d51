/*
 * Copies each animated value of a ValueAnimator into the gyro calibration activity's progress bar.
 * All four branches do the same thing, so the type changes nothing here. The animator must produce
 * Integer values, as ValueAnimator.ofInt does, or the cast fails.
 */
package app.mainmenu;

import android.animation.ValueAnimator;

import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;

public final class GyroProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final GyroCalibrationActivity activity;

    public GyroProgressUpdateListener(GyroCalibrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
                return;
            case 1:
                activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
                return;
            case 2:
                activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
                return;
            default:
                activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
                return;
        }
    }
}
