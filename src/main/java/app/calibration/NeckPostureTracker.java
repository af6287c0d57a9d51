package app.calibration;

import android.os.HandlerThread;

import androidx.fragment.app.p_2;
import androidx.picker.widget.d_2;

import app.galteto.message.SamsungPayBridge;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.spp.SppStateHolder;
import accessory.core.NeckPostureCallback;
import app.tips.TrackerCallback;
import app.util2.AppUtils;
import spp.RecvHelper;

public final class NeckPostureTracker {
    public String modelName;
    public int stage;
    public CalibrationStore eulerSource;
    public HandlerThread sensorThread;
    public d_2 picker;
    public Calibrator calibrator;
    public HandlerThread processingThread;
    public float[] euler;
    public HandlerThread calibrationThread;
    public SamsungPayBridge payBridge;
    public SppStateHolder detector;
    public ContextDetector multiModeHelper;
    public int mode;
    public boolean started;
    public boolean paused;
    public boolean released;
    /** The last calibration's result (message 14): Done stores it only when it succeeded. */
    public boolean storeResult;
    public short sequence;
    public final p_2 eventHandler = new p_2(this);
    public final TrackerCallback trackerCallback = new TrackerCallback(this);
    // What the library holder sets: the manager's callback, the earbuds' address, the parser of
    // their posture messages and what it last gave.
    public NeckPostureCallback callback;
    public String deviceAddress;
    public final RecvHelper recvHelper = new RecvHelper(trackerCallback);
    public int sampleCount;

    /**
     * True only when eulerSource is set and all three saved components are nonzero; a zero on any
     * axis counts as not saved. The false case is logged.
     */
    public final boolean hasSavedEuler() {
        boolean notFound = false;
        boolean exists;
        if (this.eulerSource != null) {
            // The saved values come from a static accessor; eulerSource is only checked for null,
            // never read from.
            Float[] savedEuler = CalibrationStore.getPreferenceCalibration();
            if (savedEuler[0].floatValue() != 0.0F && savedEuler[1].floatValue() != 0.0F && savedEuler[2].floatValue() != 0.0F) {
                exists = true;
            } else {
                exists = false;
            }
        } else {
            exists = false;
        }

        if (exists) {
            exists = true;
        } else {
            AppUtils.logDebug("NeckPostureTrackingImpl", "SaveEuler not exist");
            // notFound is never changed from false, so this branch always returns false.
            exists = notFound;
        }

        return exists;
    }

    /** The connected earbuds offer neck posture tracking (their feature set holds it). */
    public final boolean isSupported() {
        return FeatureChecker.isSupported(AudioFeature.NECK_POSTURE_TRACKING);
    }
}
