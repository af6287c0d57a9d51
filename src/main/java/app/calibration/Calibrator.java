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

    /**
     * Ends the front calibration at once (the earbuds came out): the tracker stops its front guide
     * and reports the front calibration as failed, as on the calibration core's message 7.
     */
    public final void forceStopFrontCalibration() {
        HandlerHolder holder = this.handler;
        if (holder != null && holder.callback != null && holder.callback.tracker.picker != null) {
            holder.callback.tracker.picker.sendEmptyMessage(20);
        }
    }

    /**
     * Ends the neck motion calibration at once (the earbuds came out): the psi search in progress
     * is dropped and the tracker reports the calibration as failed, as on the core's message 8.
     */
    public final void forceStopNeckMotionCalibration() {
        HandlerHolder holder = this.handler;
        if (holder == null) {
            return;
        }
        holder.isFindingPsi = false;
        holder.secCount = 0;
        if (holder.callback != null && holder.callback.tracker.picker != null) {
            holder.callback.tracker.picker.sendEmptyMessage(21);
        }
    }
}
