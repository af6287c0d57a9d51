package anim;

import android.animation.ValueAnimator;

import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

/**
 * Follows an animator's value. Kind 0: a PressScaleHelper's scale (a float animator); kind 6: the
 * fit test's checking bar; kind 7: the neck calibration's bar (int animators).
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 0) {
            ((PressScaleHelper) target).applyScale((Float) animator.getAnimatedValue());
            return;
        }
        int value = (Integer) animator.getAnimatedValue();
        switch (kind) {
            case 6:
                ((FitTestActivity) target).progressBar.setProgress(value);
                return;
            default:
                ((NeckCalibrationActivity) target).progressBar.setProgress(value);
                return;
        }
    }
}
