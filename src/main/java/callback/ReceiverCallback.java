package callback;

import app.calibration.CalibratorListener;

import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

import logging.AppLog;

/**
 * The neck calibration screen's listener on the calibrator (kind 29): each calibrator event is
 * posted to the screen's handler as the message its current step acts on (types as in
 * app.enums.StepNames: 3 NEXT_STEP, 6 CALLBACK_ON_NECK_CAL_COMPLETED, 7 CALLBACK_ON_NECK_CAL_FAILED,
 * 9 the progress update).
 */
public final class ReceiverCallback implements CalibratorListener {
    static final String TAG = "Piano_NeckCalibrationActivity";

    public final int kind;
    public final NeckCalibrationActivity activity;

    public ReceiverCallback(int kind, NeckCalibrationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 1 the front pose was taken, 0 it was not; 2 and 3 remind the user to face forward while it
     * is awaited; 4 the earbuds are ready for the neck motion.
     */
    @Override
    public void onErrorCode(int code) {
        AppLog.log(TAG, "onErrorCode : " + code);
        switch (code) {
            case 0:
                this.activity.sendDelayedMessage(7, 0L);
                return;
            case 1:
                this.activity.sendDelayedMessage(6, 0L);
                return;
            case 4:
                this.activity.sendDelayedMessage(3, 0L);
                return;
            default:
                return;
        }
    }

    /** The neck motion calibration is done. */
    @Override
    public void onFinished() {
        AppLog.log(TAG, "onFinished");
        this.activity.sendDelayedMessage(6, 0L);
    }

    /**
     * The neck motion's progress: 2 once a second of motion is in, 3 when most of it is; 4 the
     * calibration was stopped.
     */
    @Override
    public void onStepChanged(int step) {
        AppLog.log(TAG, "onStepChanged : " + step);
        switch (step) {
            case 2:
                this.activity.sendDelayedMessage(3, 0L);
                return;
            case 3:
                this.activity.sendDelayedMessage(9, 0L);
                return;
            case 4:
                this.activity.sendDelayedMessage(7, 0L);
                return;
            default:
                return;
        }
    }
}
