package com.samsung.accessory.obsato.module.mainmenu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import common.LogUtil;
import logging.AppLog;

/**
 * Hears the neck calibration screen's result for the neck stretch reminder: on RESULT_OK the
 * calibration is marked done and the reminder is turned on; otherwise it stays off
 * (delegates.Dispatcher's kind 18).
 */
public final class NeckCalibrationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NeckStretchReminderActivity activity;

    public NeckCalibrationResultCallback(NeckStretchReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        NeckStretchReminderActivity activity = this.activity;
        LogUtil.logValue(new StringBuilder("result code : "), result.getResultCode(), "Piano_NeckStretchReminderActivity");
        // -1 is Activity.RESULT_OK; any other code leaves the reminder off.
        if (result.getResultCode() == -1) {
            AppLog.log("Piano_NeckStretchReminderActivity", "RESULT_OK");
            activity.settings.neckStretchCalibration = true;
            activity.setNeckStretchEnabled(true);
            activity.setSwitchBarWithoutListener(true);
            activity.getReminderController().refresh();
        } else {
            AppLog.log("Piano_NeckStretchReminderActivity", "RESULT_CANCELED");
        }
    }
}
