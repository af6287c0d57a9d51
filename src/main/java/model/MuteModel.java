package model;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

/**
 * Payload for "MUTE-L" and "MUTE-R": the reply for the one side the operation names, with its
 * result, result code and current status.
 */
public final class MuteModel extends FmmBaseModel {
    public int leftCode;
    public String leftResult = "fail";
    public int rightCode;
    public String rightResult = "fail";

    public MuteModel(String uid, String operation) {
        super(operation, uid);
    }

    @Override
    public final JsonObject buildData() {
        JsonObject sideObject = new JsonObject();
        JsonObject buildDetailObject = new JsonObject();
        if ("MUTE-L".equals(this.operation)) {
            sideObject.addProperty("result", this.leftResult);
            sideObject.addProperty("result_code", this.leftCode);
            sideObject.addProperty("status", PianoHelper.getLeftStatus());
            buildDetailObject.add("left", sideObject);
        } else {
            sideObject.addProperty("result", this.rightResult);
            sideObject.addProperty("result_code", this.rightCode);
            sideObject.addProperty("status", PianoHelper.getRightStatus());
            buildDetailObject.add("right", sideObject);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
