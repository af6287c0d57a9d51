/*
 * Base for tip pages that show a looping Lottie animation. onCreate builds the view, and a
 * subclass's setupContent calls setAnimationResource to load a raw animation and place the view in
 * the container. onResume plays the animation and onStop rewinds it. The view's accessibility
 * delegate is rebuilt from reverseDelegate whenever the animation is loaded or resumed.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.samsung.accessory.obsato.Application;

import app.tips.TipsAccessibilityDelegate;
import app.tips.TipsBasicFragment;

public abstract class TipsAnimationFragment extends TipsBasicFragment {

    public LottieAnimationView animationView;
    /**
     * Selects which of the two delegate variants updateAccessibilityDelegate installs; onResume
     * sets it back to false.
     */
    public boolean reverseDelegate = false;

    public TipsAnimationFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        animationView = new LottieAnimationView(Application.instance);
        animationView.setOnClickListener(new o3_2(23, this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (animationView != null) {
            animationView.cancelAnimation();
            // Progress 0 makes the next resume start the animation from its first frame.
            animationView.setProgress(0);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (animationView != null) {
            animationView.playAnimation();
            reverseDelegate = false;
            updateAccessibilityDelegate();
        }
    }

    public final void updateAccessibilityDelegate() {
        // Any exception while showing the view or installing the delegate is printed and
        // swallowed, so the page still shows.
        try {
            animationView.setVisibility(View.VISIBLE);
            if (reverseDelegate) {
                TipsAccessibilityDelegate delegate = new TipsAccessibilityDelegate(this, 0);
                animationView.setAccessibilityDelegate(delegate);
            } else {
                TipsAccessibilityDelegate delegate = new TipsAccessibilityDelegate(this, 1);
                animationView.setAccessibilityDelegate(delegate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAnimationResource(int resId) {
        // Does nothing when onCreate has not yet created the view.
        if (animationView != null) {
            animationView.setAnimation(resId);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            container.removeAllViews();
            container.addView(animationView);
            updateAccessibilityDelegate();
        }
    }
}
