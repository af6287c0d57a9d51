/*
 * Hosts two stacked Lottie views and an index naming the active one. reset cancels and hides both
 * views, then loads the first entry of the animation list into the active view at progress zero
 * and shows it. playActive shows the active view and plays it. Setting a new list always calls
 * reset.
 */
package app.ui3;

import android.content.Context;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import anim.AnimationListener;
import logging.AppLog;

public final class LottieSwitcherView extends FrameLayout {
    public int[] animationList;
    public LottieStartListener startListener;

    public int playCount = 0;
    public int repeatCount = 0;
    public int activeIndex = 0;
    public int cycleCount = 0;

    public boolean resetOnCreate;
    public boolean started;

    public LottieSwitcherView(Context context) {
        super(context);

        this.resetOnCreate = true;
        this.started = false;

        // One listener instance serves both children. The duration scale setting defaults to 1
        // when absent, and a value of 0 means animations are turned off.
        AnimationListener progressListener = new AnimationListener(3, this);

        addView(new LottieAnimationView(context));
        addView(new LottieAnimationView(context));

        // Listeners are only attached when system animations are enabled
        if (Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) != 0.0f) {
            ((LottieAnimationView)getChildAt(0)).addAnimatorListener(progressListener);
            ((LottieAnimationView)getChildAt(1)).addAnimatorListener(progressListener);
        }

        if (!resetOnCreate) {
            reset();
            playActive();
        }
    }

    public final void playActive() {
        try {
            // Visibility 0 is View.VISIBLE. Failures while showing or playing are printed, not
            // rethrown.
            getChildAt(activeIndex).setVisibility(0);
            ((LottieAnimationView)getChildAt(activeIndex)).playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reset() {
        AppLog.info("Piano_LottieVIListView", "reset()");
        playCount = 0;
        activeIndex = 0;

        // 4 is View.INVISIBLE, so both children keep their space while hidden.
        getChildAt(0).setVisibility(4);
        getChildAt(1).setVisibility(4);

        try {
            ((LottieAnimationView)getChildAt(0)).cancelAnimation();
            ((LottieAnimationView)getChildAt(1)).cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // activeIndex and playCount were just zeroed, so this loads the first list entry into
        // child 0. A null or empty list throws here and is caught, which leaves both children
        // hidden.
        try {
            ((LottieAnimationView)getChildAt(activeIndex)).setAnimation(animationList[playCount]);
            ((LottieAnimationView)getChildAt(activeIndex)).setProgress(0.0f);
            getChildAt(activeIndex).setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnimationList(int[] array) {
        animationList = array;
        reset();
    }

    public void setLottieAnimationStartListener(LottieStartListener lottieStartListener) {
        startListener = lottieStartListener;
    }
}
