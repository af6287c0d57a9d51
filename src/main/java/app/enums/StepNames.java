package app.enums;

/**
 * The names of the calibration screens' handler messages, for the logs. A message value runs from
 * 1 to 9 (see common.LogUtil._values()); its name is the one the calibration steps log when they
 * handle it. A value outside that range is named by its number.
 */
public final class StepNames {
    private static final String[] NAMES = {
            "START",
            "ON_BACK_PRESSED",
            "NEXT_STEP",
            "CALIBRATOR_ANIMATOR_STOP",
            "STOP_CALIBRATING",
            "CALLBACK_ON_NECK_CAL_COMPLETED",
            "CALLBACK_ON_NECK_CAL_FAILED",
            "ON_NECK_CAL_TIMEOUT",
            "UNKNOWN"};

    private StepNames() {
    }

    public static String nameOf(int step) {
        if (step < 1 || step > NAMES.length) {
            return String.valueOf(step);
        }
        return NAMES[step - 1];
    }
}
