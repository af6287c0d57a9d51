/*
 * Update listener that applies each animated frame to the device bar: kind 0 sets the bar's width
 * from an integer value, any other kind sets the parent content's alpha from a float value.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.animation.ValueAnimator;

import common.CommonUtil;

public final class DeviceBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final DeviceBar bar;

    public DeviceBarAnimatorListener(DeviceBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        DeviceBar bar = this.bar;
        switch (kind) {
            case 0: {
                // The cast needs kind 0 paired with an ofInt animator, and other kinds with
                // ofFloat.
                int width = (Integer) animator.getAnimatedValue();
                CommonUtil.setViewWidth(bar.bar, width);
                break;
            }
            default: {
                float alpha = (Float) animator.getAnimatedValue();
                bar.content.setAlpha(alpha);
                break;
            }
        }
    }
}
