package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import common.LogUtil;

public abstract class AnimationUtils2 {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final FastOutSlowInInterpolator standardInterpolator = new FastOutSlowInInterpolator();

    public static final FastOutLinearInInterpolator emphasizedInterpolator = new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator fastOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Interpolates between {@code startValue} and {@code endValue} by the position of
     * {@code progress} between {@code startFraction} and {@code endFraction}.
     *
     * @param startValue The value to return if {@code progress} is less than or equal to {@code
     *                   startFraction}.
     * @param endValue The value to return if {@code progress} is greater than or equal to {@code
     *     endFraction}.
     * @param startFraction The lower bound used to constrain the {@code progress}
     * @param endFraction The upper bound used to constrain the {@code progress}
     * @param progress The progress used to interpolate between {@code startValue} and {@code
     * endValue}
     */
    public static float interpolate(float startValue, float endValue, float startFraction, float endFraction, float progress) {
        // Bounds are checked first, so progress exactly at startFraction yields startValue.
        if (progress <= startFraction) return startValue;
        if (progress >= endFraction) return endValue;

        // Reached only when startFraction < progress < endFraction, so the divisor is positive and
        // the fraction lies in (0, 1). For example, fractions 0.2 to 0.6 with progress 0.3 give
        // 0.25.
        return LogUtil.lerpOffset(endValue, startValue,
                (progress - startFraction) / (endFraction - startFraction), startValue);
    }

    /**
     * Progress is not clamped, so values outside [0, 1] extrapolate.
     */
    public static int interpolateInt(int startValue, float progress, int endValue) {
        // Example: start 10, end 20, progress 0.25 gives round(2.5) = 3, plus 10 = 13.
        return Math.round(progress * (endValue - startValue)) + startValue;
    }
}
