/*
 * Builds the payload for the SET_DEVICE_INFO label. The constructor fixes a result code for each
 * side from the overall code and the live connection and side status. buildData then turns each
 * code into a success or fail entry, always for both sides.
 */
package app.fmm.model;

import com.google.gson.JsonObject;
import com.samsung.accessory.obsato.Application;

import piano.fmm.FmmBaseModel;

public final class SetDeviceInfoModel extends FmmBaseModel {
    public int leftCode;
    public int rightCode;

    public SetDeviceInfoModel(String str, String str2, int resultCode) {
        super("SET_DEVICE_INFO", str);
        // A zero result code leaves the inherited result fields as the base class set them; any
        // other code marks the whole payload failed.
        if (resultCode != 0) {
            this.result = "fail";
            this.resultCode = resultCode;
        }
        this.extra = str2;
        // A side gets code 1 when the service is disconnected or that side's status is not
        // positive; otherwise it gets the overall code. Example: connected, leftStatus 2,
        // rightStatus 0 and resultCode 0 give left 0 (success) and right 1 (fail).
        this.leftCode = !Application.coreService.isConnected() || Application.coreService.deviceInfo.leftStatus <= 0 ? 1 : resultCode;
        this.rightCode = (!Application.coreService.isConnected() || Application.coreService.deviceInfo.rightStatus <= 0) ? 1 : resultCode;
    }

    @Override
    public final JsonObject buildData() {
        JsonObject leftObject = new JsonObject();
        leftObject.addProperty("result", this.leftCode == 0 ? "success" : "fail");
        leftObject.addProperty("result_code", this.leftCode);
        JsonObject rightObject = new JsonObject();
        rightObject.addProperty("result", this.rightCode != 0 ? "fail" : "success");
        rightObject.addProperty("result_code", this.rightCode);
        JsonObject buildDetailObject = new JsonObject();
        buildDetailObject.add("left", leftObject);
        buildDetailObject.add("right", rightObject);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
