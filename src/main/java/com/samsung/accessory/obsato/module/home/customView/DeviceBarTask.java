/*
 * Carries out a show or hide request on the device bar, either running the finishing step at once
 * or animating towards it. Show finishes with another DeviceBarTask of action 2, and hide with a
 * DeviceBarSizeTask of mode 0. Each finishing step is wrapped in a DeviceBarAnimatorAdapter, so
 * DeviceBar.animating covers the animation.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

import app.resources2.Dimens;

import common.CommonUtil;

import logging.AppLog;

// Action 0 shows the bar, 1 hides it, anything else completes the show.
public final class DeviceBarTask implements Runnable {
    public final int action;
    public final DeviceBar bar;

    public DeviceBarTask(DeviceBar bar, int action) {
        this.action = action;
        this.bar = bar;
    }

    @Override
    public final void run() {
        int action = this.action;
        DeviceBar bar = this.bar;
        switch (action) {
            case 0: {
                AppLog.info("Piano_DeviceBar", "show() : " + bar.content.isShown());
                // An already visible bar needs nothing, so repeated show calls are ignored.
                if (bar.bar.getVisibility() == View.VISIBLE) {
                    Log.w("Piano_DeviceBar", "show() : already show");
                    return;
                }
                int visibleWidth = bar.bar.getResources().getDimensionPixelSize(Dimens.device_bar_min_width);
                Runnable onEndAction = new DeviceBarTask(bar, 2);
                // Animation is skipped when content is off screen, except during the constructor's
                // first show.
                boolean doAnim = bar.content.isShown() || bar.initializing;

                if (!doAnim) {
                    onEndAction.run();
                    return;
                }

                // Before the set starts, content goes transparent and the bar is made visible at
                // its minimum width; the adapter later runs action 2.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new DeviceBarAnimatorAdapter(bar, onEndAction, 0));
                bar.content.setAlpha(0.f);
                bar.bar.setVisibility(View.VISIBLE);
                CommonUtil.setViewWidth(bar.bar, visibleWidth);
                animatorSet.start();
                break;
            }
            default: {
                // Ends a show: content fully opaque, bar visible, width set to 0 and list padding
                // sized to the bar.
                bar.content.setAlpha(1.f);
                bar.bar.setVisibility(View.VISIBLE);
                CommonUtil.setViewWidth(bar.bar, 0);
                bar.addBottomPadding(true);
                break;
            }
            case 1: {
                AppLog.info("Piano_DeviceBar", "hide() : " + bar.content.isShown());
                if (bar.bar.getVisibility() != View.VISIBLE) {
                    Log.w("Piano_DeviceBar", "hide() : already hide");
                    return;
                }
                int finalWidth = bar.bar.getResources().getDimensionPixelSize(Dimens.device_bar_min_width);
                Runnable onEndAction = new DeviceBarSizeTask(bar, finalWidth, 0);
                // Hide has no initializing exception: it animates only when content is shown.
                boolean doAnim = bar.content.isShown();

                if (!doAnim) {
                    onEndAction.run();
                    return;
                }

                // The width shrinks to the minimum over 400 ms together with animAlpha1. Then
                // animAlpha2 fades content from 1 to 0 over 200 ms, so the whole hide takes 600 ms
                // before DeviceBarSizeTask runs.
                ValueAnimator animWidth = ValueAnimator.ofInt(bar.bar.getWidth(), finalWidth);
                animWidth.addUpdateListener(new DeviceBarAnimatorListener(bar, 0));
                animWidth.setDuration(400);
                animWidth.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0.f, 1.f));
                ValueAnimator animAlpha1 = ValueAnimator.ofFloat(1.f, 0.f);
                animAlpha1.setDuration(400);
                animAlpha1.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0.f, 1.f));
                ValueAnimator animAlpha2 = ValueAnimator.ofFloat(1.f, 0.f);
                animAlpha2.addUpdateListener(new DeviceBarAnimatorListener(bar, 1));
                animAlpha2.setDuration(200);
                animAlpha2.setInterpolator(PathInterpolatorCompat.create(0.66f, 0.f, 0.34f, 1.f));

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animWidth).with(animAlpha1);
                animatorSet.play(animAlpha2).after(animWidth);
                animatorSet.addListener(new DeviceBarAnimatorAdapter(bar, onEndAction, 1));
                animatorSet.start();
                break;
            }
        }
    }
}
