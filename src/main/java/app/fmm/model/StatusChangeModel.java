/*
 * Builds the status change payload: the live support flag, a reason code, and a detail block for
 * each side that is ready or connected, with its serial number, connection, battery and status.
 * Values are read from PianoHelper every time buildData runs, so repeated calls can give different
 * payloads.
 */
package app.fmm.model;

import android.util.Log;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class StatusChangeModel extends FmmBaseModel {
    public StatusChangeModel(String str) {
        super("STATUS_CHANGE", str);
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
        // isSecondaryConnected is true. If neither is, detail is an empty object.
        if (PianoHelper.isDeviceReady()) {
            buildDetailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            buildDetailObject.add("right", rightObject);
        }
        JsonObject jsonObject = new JsonObject();
        // Top-level connected reflects isPianoSupported, not the state of either side.
        jsonObject.addProperty("connected", PianoHelper.isPianoSupported());
        Log.i("Piano_FmmModels", "StatusChangeModel" + " reasonDisconnectedCode : " + PianoHelper.getSpecialFlag());
        // getSpecialFlag is read again here rather than reusing the value logged above.
        jsonObject.addProperty("reasonCode", PianoHelper.getSpecialFlag());
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
