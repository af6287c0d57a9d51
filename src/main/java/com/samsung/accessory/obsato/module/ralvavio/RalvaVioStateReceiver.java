package com.samsung.accessory.obsato.module.ralvavio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.piano.PianoUtil;
import app.ralvavio.RalvaVioDialogListener;
import app.receiver.AlertDialogBuilder;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

/**
 * Hears the earbuds' wear and call changes for the RalvaVio screen's test
 * (app.receiver.ActionReceiver's kind 22).
 */
public final class RalvaVioStateReceiver extends BroadcastReceiver {
    public final RalvaVioActivity target;

    public RalvaVioStateReceiver(RalvaVioActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_RalvaVioActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                // Removing either earbud counts. The test is abandoned only while currentState is
                // 1.
                if (!(status.wearingLeft && status.wearingRight)) {
                    RalvaVioActivity activity = (RalvaVioActivity) target;
                    if (activity.mCurrentState == 1) {
                        PianoUtil.showSnackbar(activity, StringIds.put_your_earbuds_in_to_start);
                        activity.stopTestSound();
                        RalvaVioActivity.resetTest(activity);
                    }
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED": {
                RalvaVioActivity activity = (RalvaVioActivity) target;
                // During a call in state 1 the test is reset, and the break skips the state 3
                // check. In state 3 only the sound stops and the state is kept.
                if (DeviceUtils.isInCall() && activity.mCurrentState == 1) {
                    PianoUtil.showSnackbar(activity, StringIds.can_t_start_during_call);
                    activity.stopTestSound();
                    RalvaVioActivity.resetTest(activity);
                    break;
                }
                if (DeviceUtils.isInCall() && activity.mCurrentState == 3) {
                    PianoUtil.showSnackbar(activity, StringIds.can_t_play_during_call);
                    activity.stopTestSound();
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT": {
                RalvaVioActivity activity = (RalvaVioActivity) target;
                // Removing with a null token clears every pending callback and message on
                // delayHandler before the fit result is reported.
                activity.mDelayHandler.removeCallbacksAndMessages(null);
                activity.sendFitTestState(false);
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS": {
                RalvaVioActivity ralvaVioActivity = (RalvaVioActivity) target;
                // All pending handler work is removed before the result is applied. Too much noise
                // wins over the EQ values. State 3 needs both sides to report 1; any other pair
                // gives state 2.
                ralvaVioActivity.mHandler.removeCallbacksAndMessages(null);
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                if (status.tooNoisy) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(ralvaVioActivity);
                    builder.params.title = Application.instance.getString(StringIds.noise_detect_dialog_title);
                    builder.params.message = Application.instance.getString(StringIds.there_is_too_much_noise);
                    builder.setPositiveButton(Application.instance.getString(StringIds.ok),
                            new RalvaVioDialogListener(ralvaVioActivity, 0));
                    builder.show();
                    break;
                }
                if (status.adaptiveEqLeft == 1 && status.adaptiveEqRight == 1) {
                    ralvaVioActivity.mCurrentState = 3;
                    ralvaVioActivity.showState(3);
                    break;
                }
                ralvaVioActivity.mCurrentState = 2;
                ralvaVioActivity.showState(2);
                break;
            }
            default:
                break;
        }
    }
}
