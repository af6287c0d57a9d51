/*
 * Builds a connection event payload with the same per-side detail layout as the connection check.
 * The top-level connected flag is the value the caller fixed at construction, not a live query.
 * The side fields and the reason code are still read from PianoHelper when buildData runs.
 */
package app.fmm.model;

import android.util.Log;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class ConnectionModel extends FmmBaseModel {
    /**
     * Set once in the constructor, so it can disagree with the per-side connected values, which
     * are read live.
     */
    public final boolean connected;

    public ConnectionModel(String str, boolean z) {
        super("CONNECTION", str);
        this.connected = z;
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
        // isSecondaryConnected is true. An absent key therefore means that side was down.
        if (PianoHelper.isDeviceReady()) {
            buildDetailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            buildDetailObject.add("right", rightObject);
        }
        JsonObject jsonObject = new JsonObject();
        // Example: a model built with false while both sides report ready gives connected false,
        // with both left and right present in detail.
        jsonObject.addProperty("connected", this.connected);
        Log.i("Piano_FmmModels", "ConnectionModel" + " reasonDisconnectedCode : " + PianoHelper.getSpecialFlag());
        jsonObject.addProperty("reasonCode", PianoHelper.getSpecialFlag());
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
