package com.samsung.accessory.obsato.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mainmenu.NeckCalibrationStep;
import app.resources2.StringIds;
import app.support.SupportUtils;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;
import strings.ArrayUtils;

/**
 * Stops the neck calibration and goes back to its start when an earbud is taken out
 * (app.receiver.ActionReceiver's kind 29).
 */
public final class NeckCalibrationReceiver extends BroadcastReceiver {
    public final NeckCalibrationActivity target;

    public NeckCalibrationReceiver(NeckCalibrationActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_NeckCalibrationActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
            NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
            EarBudsBatteryInfo status = Application.coreService.deviceStatus;
            // Only steps that compare above 1 are interrupted. Step 2 stops front calibration and
            // any later step stops neck motion calibration.
            if (!(status.wearingLeft && status.wearingRight) && ArrayUtils.compare(activity.calibrationStep, 1) > 0) {
                if (ArrayUtils.compare(activity.calibrationStep, 2) == 0) {
                    AppLog.log("Piano_NeckCalibrationActivity", "forceStopFrontCalibration");
                    activity.calibrationManager.forceStopFrontCalibration();
                } else {
                    AppLog.log("Piano_NeckCalibrationActivity", "forceStopNeckMotionCalibration");
                    activity.calibrationManager.forceStopNeckMotionCalibration();
                }
                SupportUtils.showMessage(activity, StringIds.put_in_both_of_your_earbuds_to_continue);
                AppLog.log("Piano_NeckCalibrationActivity", "stopTTS()");
                activity.ttsManager.stop(false);
                NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 8));
                // The step goes back to 1 after status 8 is posted, so further updates while an
                // earbud is still out do nothing.
                activity.calibrationStep = 1;
            }
        }
    }
}
