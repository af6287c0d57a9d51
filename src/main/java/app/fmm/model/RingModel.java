/*
 * Builds the ring payload from two per-side result codes that the caller sets, turning each code
 * into a success or fail string. Both sides are always reported, whatever their connection state.
 */
package app.fmm.model;

import com.google.gson.JsonObject;

import app.elsanor.PianoHelper;
import piano.fmm.FmmBaseModel;

public final class RingModel extends FmmBaseModel {
    public String result2 = "fail";
    public int leftCode;
    public int rightCode;

    public RingModel(String str) {
        super("RING", str, 0);
    }

    @Override
    public final JsonObject buildData() {
        JsonObject leftObject = new JsonObject();
        // Only code 0 means success. For example, leftCode 0 and rightCode 3 give left success and
        // right fail. The right-hand test is written inverted but gives the same mapping.
        leftObject.addProperty("result", this.leftCode == 0 ? "success" : "fail");
        leftObject.addProperty("result_code", this.leftCode);
        leftObject.addProperty("status", PianoHelper.getLeftStatus());
        JsonObject rightObject = new JsonObject();
        rightObject.addProperty("result", this.rightCode != 0 ? "fail" : "success");
        rightObject.addProperty("result_code", this.rightCode);
        rightObject.addProperty("status", PianoHelper.getRightStatus());
        JsonObject buildDetailObject = new JsonObject();
        // Unlike most models here, neither side depends on a connection check.
        buildDetailObject.add("left", leftObject);
        buildDetailObject.add("right", rightObject);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
