package com.samsung.accessory.obsato.module.mainmenu;

import calibration.CalibrationStep;

/**
 * Moves the neck calibration screen to its next step: cancels the running step and begins the
 * given one (app.receiver.TaskRunnable's kind 28).
 */
public final class NeckCalibrationStepTask implements Runnable {
    public final NeckCalibrationActivity target;
    public final CalibrationStep arg;

    public NeckCalibrationStepTask(NeckCalibrationActivity target, CalibrationStep arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
        CalibrationStep step = (CalibrationStep) arg;
        if (activity.calibrationHelper != null) {
            activity.calibrationHelper.cancel();
        }

        activity.calibrationHelper = step;
        activity.calibrationHelper.begin();
    }
}
