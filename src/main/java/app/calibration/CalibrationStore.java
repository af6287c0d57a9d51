package app.calibration;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import logging.AppLog;

/**
 * Where the front calibration of the neck posture tracking (the euler angles of the head) is kept:
 * the app's preferences. The tracker makes one when it starts and restores or sends the saved
 * angles only while it has one. (TaggedDispatcher's kind 29.)
 */
public final class CalibrationStore {

    public static Float[] getPreferenceCalibration() {
        AppLog.info("Piano_NeckManagerImpl", "getPreferenceCalibration()");

        // Each of the three slots falls back to the default stretch value on its own.
        return new Float[]{AppUtils.getFloat("preference_neck_stretch_value0", DeviceUtils.defaultStretchValue()), AppUtils.getFloat("preference_neck_stretch_value1", DeviceUtils.defaultStretchValue()), AppUtils.getFloat("preference_neck_stretch_value2", DeviceUtils.defaultStretchValue())};
    }
}
