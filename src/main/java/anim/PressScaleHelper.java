/*
 * Drives a press-feedback scale on a view through one ValueAnimator. The constructor registers a
 * ProgressUpdateListener and a kind-0 AnimationListener; the latter feeds the final animated value
 * into applyScale. applyScale scales the view itself or, for a ViewGroup, each child about the
 * group's centre through an animation matrix. The pressed and released interpolators are static,
 * loaded from resources by the first instance and shared by the rest. pendingEnd marks a press
 * whose release AnimationStarter has yet to start.
 */
package anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import app.colors.SeslAnimationResources;

public final class PressScaleHelper {
    public final ValueAnimator animator;
    public final Context context;
    public float scale;
    public View view;
    public boolean pendingEnd = false;
    public static Interpolator pressedInterpolator = null;
    public static Interpolator releasedInterpolator = null;
    public static final int pressedResId = SeslAnimationResources.sesl_recoil_pressed;
    public static final int releasedResId = SeslAnimationResources.sesl_recoil_released;
    public boolean isViewGroup = false;

    public PressScaleHelper(Context context, View view) {
        this.view = view;
        this.context = context;
        this.isViewGroup = view instanceof ViewGroup;
        // Starts with the single value 1.0. AnimationStarter replaces the range with
        // setFloatValues before each release run.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f);
        this.animator = scaleAnimator;
        // Static, so loaded with the first instance's context and reused by every later instance.
        if (pressedInterpolator == null) {
            pressedInterpolator = AnimationUtils.loadInterpolator(context, pressedResId);
        }
        if (releasedInterpolator == null) {
            releasedInterpolator = AnimationUtils.loadInterpolator(context, releasedResId);
        }
        scaleAnimator.addUpdateListener(new ProgressUpdateListener(0, this));
        scaleAnimator.addListener(new AnimationListener(0, this));
    }

    public final void applyScale(float f) {
        if (this.isViewGroup && (this.view instanceof ViewGroup)) {
            for (int i = 0; i < ((ViewGroup) this.view).getChildCount(); i++) {
                View child = ((ViewGroup) this.view).getChildAt(i);
                Matrix matrix = new Matrix();
                // Moves the group's centre, in child coordinates, to the origin, scales, then
                // moves it back. For example, a 200x100 group with a child at left 20, top 10
                // scales that child about (80, 40).
                float left = (((float) this.view.getWidth()) / 2.0f) - ((float) child.getLeft());
                float top = (((float) this.view.getHeight()) / 2.0f) - ((float) child.getTop());
                matrix.setTranslate(-left, -top);
                matrix.postScale(f, f);
                matrix.postTranslate(left, top);
                child.setAnimationMatrix(matrix);
            }
            return;
        }
        this.view.setScaleX(f);
        this.view.setScaleY(f);
    }

    public final boolean isAnimating() {
        // True while a release is still pending as well as while the animator runs.
        return this.pendingEnd || this.animator.isRunning();
    }
}
