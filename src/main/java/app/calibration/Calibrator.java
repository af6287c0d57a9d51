package app.calibration;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.calibration.handler.HandlerHolder;
import app.tips.TrackerCallback;
import app.util2.AppUtils;

public final class Calibrator {
    /**
     * Static and reset to 650 by every constructor, so all instances share one value.
     */
    public static int TAG;
    public CalibratorListener listener;
    public final HandlerHolder handler;

    public Calibrator(Looper looper, TrackerCallback trackerCallback) {
        Log.e("HptLog", "(2.0.02)null");
        AppUtils.logDebug("hpt_Calibrator", "FindPsinull");
        Log.e("HptLog", "(2.0.02)null");
        AppUtils.logDebug("hpt_Calibrator", "FindPsi : Model Name Null");
        TAG = 650;
        this.handler = new HandlerHolder(looper, trackerCallback);
    }

    /**
     * Posts message 7 to start and message 8 to stop; either does nothing if the holder or its
     * handler is null.
     */
    public final void startCalibration() {
        Handler handler;
        HandlerHolder handlerHolder = this.handler;
        // The handler inside the holder may be null, so both are checked before sending.
        if (handlerHolder != null && (handler = handlerHolder.handler) != null) {
            handler.sendEmptyMessage(7);
        }
    }

    public final void stopCalibration() {
        Handler handler;
        HandlerHolder handlerHolder = this.handler;
        if (handlerHolder != null && (handler = handlerHolder.handler) != null) {
            handler.sendEmptyMessage(8);
        }
    }
}
