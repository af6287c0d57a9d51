/*
 * Builds the ring status payload: the live support flag, a reason code, and detail with serial
 * number, connection, battery and status for each side that is up. All values come from
 * PianoHelper when buildData runs, and the layout matches the connection check and status change
 * payloads.
 */
package app.fmm.model;

import android.util.Log;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class RingStatusModel extends FmmBaseModel {
    public RingStatusModel(String str) {
        super("RINGSTATUS", str);
    }

    @Override
    public final JsonObject buildData() {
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
        JsonObject buildDetailObject = new JsonObject();
        // Left is attached only while isDeviceReady is true, and right only while
        // isSecondaryConnected is true, so detail can be empty.
        if (PianoHelper.isDeviceReady()) {
            buildDetailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            buildDetailObject.add("right", rightObject);
        }
        JsonObject jsonObject = new JsonObject();
        // Top-level connected reflects isPianoSupported, not whether either side is connected.
        jsonObject.addProperty("connected", PianoHelper.isPianoSupported());
        Log.i("Piano_FmmModels", "RingStatusModel" + " reasonDisconnectedCode : " + PianoHelper.getSpecialFlag());
        // This is a separate getSpecialFlag call from the one logged above.
        jsonObject.addProperty("reasonCode", PianoHelper.getSpecialFlag());
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
