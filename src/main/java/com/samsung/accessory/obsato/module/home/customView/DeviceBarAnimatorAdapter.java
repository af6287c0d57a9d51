/*
 * Animator listener that keeps DeviceBar.animating true from the start to the end of a bar
 * animation, then runs the given finishing task and releases any request setBarShown held back.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.animation.Animator;

import app.ui3.BaseAnimatorListener;

public final class DeviceBarAnimatorAdapter extends BaseAnimatorListener {
    public final Runnable endAction;
    public final int kind;
    public final DeviceBar bar;

    public DeviceBarAnimatorAdapter(DeviceBar bar, Runnable endAction, int kind) {
        this.kind = kind;
        this.bar = bar;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        DeviceBar bar = this.bar;
        Runnable endAction = this.endAction;
        switch (kind) {
            default: {
                endAction.run();
                bar.animating = false;
                if (bar.pendingTask != null) {
                    bar.bar.post(bar.pendingTask);
                    bar.pendingTask = null;
                }
                break;
            }
            case 0: {
                endAction.run();
                bar.animating = false;
                if (bar.pendingTask != null) {
                    bar.bar.post(bar.pendingTask);
                    bar.pendingTask = null;
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        DeviceBar bar = this.bar;
        switch (kind) {
            default: {
                bar.animating = true;
                break;
            }
            case 0: {
                bar.animating = true;
                break;
            }
        }
    }
}
