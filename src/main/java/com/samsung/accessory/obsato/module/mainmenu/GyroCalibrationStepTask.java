package com.samsung.accessory.obsato.module.mainmenu;

import calibration.CalibrationStep;

/**
 * Moves the gyro calibration screen to its next step: cancels the running step and begins the
 * given one (app.receiver.TaskRunnable's kind 27).
 */
public final class GyroCalibrationStepTask implements Runnable {
    public final GyroCalibrationActivity target;
    public final CalibrationStep arg;

    public GyroCalibrationStepTask(GyroCalibrationActivity target, CalibrationStep arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        GyroCalibrationActivity activity = (GyroCalibrationActivity) target;
        CalibrationStep step = (CalibrationStep) arg;
        if (activity.calibrationTask != null) {
            activity.calibrationTask.cancel();
        }

        activity.calibrationTask = step;
        activity.calibrationTask.begin();
    }
}
