/*
 * Builds a minimal payload with only the core service connection flag, its stored disconnect
 * reason and an empty detail object; the caller supplies the label.
 */
package app.fmm.model;

import com.google.gson.JsonObject;
import com.samsung.accessory.obsato.Application;

import debug.DebugLog;
import piano.fmm.FmmBaseModel;

public final class SimpleModel extends FmmBaseModel {
    public SimpleModel(String str, String str2) {
        super(str, str2, 0);
    }

    @Override
    public final JsonObject buildData() {
        // Reads the core service directly instead of PianoHelper, so connected here means the
        // service link, not per-side state.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("connected", Application.coreService.isConnected());
        DebugLog.logValue("FmmSimpleModel reasonDisconnectedCode : ", Application.coreService.deviceInfo.disconnectedReason, "Piano_FmmModels");
        jsonObject.addProperty("reasonCode", Application.coreService.deviceInfo.disconnectedReason);
        jsonObject.add("detail", new JsonObject());
        return jsonObject;
    }
}
