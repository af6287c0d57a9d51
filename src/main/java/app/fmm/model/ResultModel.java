/*
 * Builds a result payload with a result string and code for each side, plus that side's status
 * read live from PianoHelper. Callers set the four public fields before buildData; if they don't,
 * each side reports fail with code 4.
 */
package app.fmm.model;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class ResultModel extends FmmBaseModel {
    public String leftResult = "fail";
    public String rightResult = "fail";
    public int leftCode = 4;
    public int rightCode = 4;

    /**
     * The arguments are swapped compared with the other models. The second one fills the base slot
     * where the others pass a fixed label such as REMOVE.
     */
    public ResultModel(String str, String str2) {
        super(str2, str);
    }

    @Override
    public final JsonObject buildData() {
        JsonObject leftObject = new JsonObject();
        leftObject.addProperty("result", this.leftResult);
        leftObject.addProperty("result_code", this.leftCode);
        leftObject.addProperty("status", PianoHelper.getLeftStatus());
        JsonObject rightObject = new JsonObject();
        rightObject.addProperty("result", this.rightResult);
        rightObject.addProperty("result_code", this.rightCode);
        rightObject.addProperty("status", PianoHelper.getRightStatus());
        JsonObject buildDetailObject = new JsonObject();
        // A side is included only if it is ready or connected when the payload is built; otherwise
        // its result is dropped.
        if (PianoHelper.isDeviceReady()) {
            buildDetailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            buildDetailObject.add("right", rightObject);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
