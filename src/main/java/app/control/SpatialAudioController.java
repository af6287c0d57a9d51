package app.control;

import com.samsung.accessory.obsato.Application;

import app.util2.AppUtils;
import app.widget.AudioCalibrator;
import debug.DebugLog;
import refresh.ItemRefreshTask;
import widget2.WidgetUtil;

/**
 * The search panel's switch for spatial audio: it reads and stores the setting in the device
 * status, sends it to the earbuds (as the spatial audio screen does) and sets the calibrator's
 * spatial audio, then refreshes the panel's row (TaggedDispatcher's kind 25).
 */
public final class SpatialAudioController implements Controller {
    public ItemRefreshTask target;

    @Override
    public final Boolean getData() {
        AppUtils.logDebug("Piano_SpatialAudioController", "getData() : " + Application.coreService.deviceStatus.spatialAudioEnabled);
        return Application.coreService.deviceStatus.spatialAudioEnabled;
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask itemRefreshTask) {
        AppUtils.logDebug("Piano_SpatialAudioController", "setOnUIUpdate()");
        this.target = itemRefreshTask;
    }

    @Override
    public final void doAction(int index, Boolean bool) {
        // Unboxing a null bool throws inside the try, so it is caught like any other failure.
        AppUtils.logDebug("Piano_SpatialAudioController", "doAction() value : " + bool + ", index : " + index);
        try {
            boolean enabled = bool;
            Application.coreService.deviceStatus.spatialAudioEnabled = enabled;
            WidgetUtil.sendSpatialAudioUpdate(Application.coreService.deviceStatus, null, null);
            AudioCalibrator.setSpatialAudio(enabled);
        } catch (Throwable t) {
            DebugLog.logError("doAction() : Exception : ", t, "Piano_SpatialAudioController");
        }
        this.target.refresh();
    }
}
