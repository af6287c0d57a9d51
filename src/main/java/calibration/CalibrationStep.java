package calibration;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

/**
 * One state of a calibration screen (kind 10 the gyro calibration, 11 the neck calibration):
 * begin shows it, the screen's handler messages go to it while it is shown, and cancel undoes
 * what it left on screen (its dialogs) when the screen moves on or closes.
 */
public abstract class CalibrationStep {
    static final String TAG = "Piano_CalibrationStep";

    public final int kind;
    public final Activity host;

    protected CalibrationStep(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    /** Shows this step on the screen. */
    public abstract void applyStepUi();

    /** Takes down what this step showed beyond its layout, such as a dialog. */
    public abstract void resetStep();

    /**
     * Back (message 1, on both screens) on a step with no case for it leaves the screen; any other
     * message the step has no case for is left unhandled.
     */
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            host.finish();
            return true;
        }
        Log.d(TAG, "kind " + kind + ": message " + message.what + " not handled");
        return false;
    }

    public void begin() {
        applyStepUi();
    }

    public void cancel() {
        resetStep();
    }
}
