/*
 * Builds the JSON payload for a connection check: the overall support flag, a reason code, and a
 * detail block for the left and right units. Every value is read from PianoHelper when buildData
 * runs, so the payload shows the state at that moment, not at construction.
 */
package app.fmm.model;

import android.util.Log;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class ConnectionCheckModel extends FmmBaseModel {
    /**
     * The label passed to the base class is fixed here; only the second value comes from the
     * caller.
     */
    public ConnectionCheckModel(String s) {
        super("CONNECTIONCHECK", s);
    }

    @Override
    public final JsonObject buildData() {
        // Both side objects are always built, but the checks below decide whether each one is
        // attached to detail.
        JsonObject leftObject = new JsonObject();
        leftObject.addProperty("sn", PianoHelper.getLeftSerialNumber());
        leftObject.addProperty("connected", PianoHelper.isDeviceReady());
        leftObject.addProperty("battery", PianoHelper.getLeftBattery());
        leftObject.addProperty("status", PianoHelper.getLeftStatus());
        JsonObject rightObject = new JsonObject();
        rightObject.addProperty("sn", PianoHelper.getRightSerialNumber());
        rightObject.addProperty("connected", PianoHelper.isSecondaryConnected());
        rightObject.addProperty("battery", PianoHelper.getRightBattery());
        rightObject.addProperty("status", PianoHelper.getRightStatus());
        JsonObject detailObject = new JsonObject();
        // A side that is missing from detail was not ready or connected at build time. Detail ends
        // up as an empty object when neither side is.
        if (PianoHelper.isDeviceReady()) {
            detailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            detailObject.add("right", rightObject);
        }
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("connected", PianoHelper.isPianoSupported());
        // getSpecialFlag is called once for the log and again for the property.
        Log.i("Piano_FmmModels", "ConnectionCheckModel" + " reasonDisconnectedCode : " + PianoHelper.getSpecialFlag());
        jsonObject2.addProperty("reasonCode", PianoHelper.getSpecialFlag());
        jsonObject2.add("detail", detailObject);
        return jsonObject2;
    }
}
