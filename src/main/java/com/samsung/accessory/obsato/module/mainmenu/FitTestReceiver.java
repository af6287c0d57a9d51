package com.samsung.accessory.obsato.module.mainmenu;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mainmenu.FitTestState;
import app.piano.PianoUtil;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import earbud.info.EarBudsBatteryInfo;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

/**
 * Moves the fit test on as the earbuds report wear state, calls and the fit result
 * (app.receiver.ActionReceiver's kind 27).
 */
public final class FitTestReceiver extends BroadcastReceiver {
    public final FitTestActivity target;

    public FitTestReceiver(FitTestActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_FitTestActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action != null) {
            FitTestActivity fitTestActivity = (FitTestActivity) target;
            switch (action) {
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                    FitTestState state = fitTestActivity.state;
                    // READY refreshes its view. CHECKING falls back to READY if either earbud is
                    // out. Other states ignore status updates.
                    if (state == FitTestState.READY) {
                        fitTestActivity.updateEarStatus();
                        return;
                    }
                    if (state == FitTestState.CHECKING) {
                        EarBudsBatteryInfo earBudsBatteryInfoObj = Application.coreService.deviceStatus;
                        if (!earBudsBatteryInfoObj.wearingLeft || !earBudsBatteryInfoObj.wearingRight) {
                            fitTestActivity.updateState(FitTestState.READY);
                            return;
                        }
                    }
                    return;
                }
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                    // Call and SCO updates break out to the call check after the switch. Every
                    // other action returns inside the switch.
                    break;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    fitTestActivity.finish();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT": {
                    FitTestState state = fitTestActivity.state;
                    if (state != FitTestState.CHECKING) {
                        AppLog.log("Piano_FitTestActivity", "is not checking.. state : " + state);
                        return;
                    }
                    ValueAnimator animator = fitTestActivity.getProgressAnimator();
                    // A result that arrives while the animation runs is parked in isCheckingFit
                    // instead of being handled now.
                    if (animator != null) {
                        Intrinsics.checkNotNull(animator);
                        if (animator.isRunning()) {
                            fitTestActivity.setCheckingFit(true);
                            return;
                        }
                    }
                    // All pending timeOutHandler work is removed first, so nothing queued there
                    // runs after the result is handled here.
                    fitTestActivity.getTimeOutHandler().removeCallbacksAndMessages(null);
                    FitTestActivity.Companion.handleTimeout(fitTestActivity);
                    return;
                }
                default:
                    return;
            }
            // A call interrupts only a running check. In any other state, call updates are
            // ignored.
            if (DeviceUtils.isInCall() && fitTestActivity.state == FitTestState.CHECKING) {
                PianoUtil.showSnackbar(fitTestActivity, StringIds.cant_check_fit_during_call);
                fitTestActivity.showNextState();
            }
        }
    }
}
