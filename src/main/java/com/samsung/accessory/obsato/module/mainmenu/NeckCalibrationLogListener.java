package com.samsung.accessory.obsato.module.mainmenu;

import app.calibration.CalibratorListener;
import debug.DebugLog;
import logging.AppLog;

/**
 * The neck stretch reminder screen's listener on the neck calibrator: it logs the calibrator's
 * step changes, error codes and the start guide's end (app.tracker.MultiWrapper's kind 29).
 */
public final class NeckCalibrationLogListener implements CalibratorListener {
    public final NeckStretchReminderActivity activity;

    public NeckCalibrationLogListener(NeckStretchReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepChanged(int i) {
        DebugLog.logValue("onNeckMotionModeEvent : ", i, "Piano_NeckStretchReminderActivity");
    }

    @Override
    public void onFinished() {
        AppLog.info("Piano_NeckStretchReminderActivity", "onCalibrationStartGuide");
    }

    @Override
    public void onErrorCode(int i) {
        DebugLog.logValue("onFrontCalibrationEvent : ", i, "Piano_NeckStretchReminderActivity");
    }
}
