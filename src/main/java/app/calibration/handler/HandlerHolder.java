package app.calibration.handler;

import android.os.Handler;
import android.os.Looper;

import androidx.picker.widget.d_2;

import app.tips.TrackerCallback;
import app.util2.AppUtils;
import calibration.FindPsi;

/**
 * The calibration core of the neck tracker: its handler runs the calibration messages on the
 * given looper, and it keeps the front-calibration angles, the psi search and its result for the
 * tracker reached through callback.
 */
public final class HandlerHolder {
    public final Handler handler;
    public final TrackerCallback callback;
    public float roll;
    public float pitch;
    public float initX;
    public float initY;
    public FindPsi findPsi;
    public boolean isFindingPsi;
    public int secCount;
    public float psi;

    public HandlerHolder(Looper looper, TrackerCallback trackerCallback) {
        this.callback = trackerCallback;
        // Any type above 6 selects the calibration-core branch of the handler.
        this.handler = new d_2(this, looper, 7);
    }

    /**
     * Reports the end of the psi search to the tracker as its calibration result (message 14,
     * whose object is the success flag); a failed search passes -1000 as psi. On success the
     * tracker first keeps the calibrated pose, roll, pitch and psi (message 9), and afterwards its
     * calibrator's listener hears that the calibration finished (message 4).
     */
    public static void notifyResult(HandlerHolder core, boolean success, float psi) {
        AppUtils.logInfo("hpt_CalibratorCore", "notifyResult : " + success + ", psi=" + psi);
        TrackerCallback callback = core.callback;
        if (callback != null) {
            if (success) {
                callback.tracker.picker.obtainMessage(9, new float[] {core.roll, core.pitch, psi}).sendToTarget();
            }
            callback.tracker.picker.obtainMessage(14, success).sendToTarget();
            if (success) {
                callback.tracker.picker.sendEmptyMessage(4);
            }
        }
    }
}
