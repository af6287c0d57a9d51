package app.fmm.model;

import android.content.Context;

import com.google.gson.JsonObject;

import fmm.FmmConfig;
import piano.fmm.FmmBaseModel;

/**
 * The answer to the find-my service's GET_DEVICE_INFO: the find configuration the earbuds
 * reported, one "fmmConfig" block a side, in the form the service sends its own configuration in
 * (serial, token, support flags, keys, limits, region and, above version 3, lost mode).
 */
public final class FmmConfigGetRequest extends FmmBaseModel {
    public final FmmConfig config;

    public FmmConfigGetRequest(String uid, FmmConfig config) {
        super("GET_DEVICE_INFO", uid);
        this.config = config;
    }

    /** Sends the answer, with the service's request id that the configuration carries. */
    public final void execute(Context context) {
        this.extra = config.requestType;
        send(context);
    }

    @Override
    public final JsonObject buildData() {
        JsonObject left = side(config.leftSerial, config.leftName, config.leftFlag, config.leftOption,
                config.leftSecretKey, config.leftExtraKey, config.leftCode, config.leftType,
                config.leftExtraFlag, config.leftContact, config.leftMessage);
        JsonObject right = side(config.rightSerial, config.rightName, config.rightFlag, config.rightOption,
                config.rightSecretKey, config.rightExtraKey, config.rightCode, config.rightType,
                config.rightExtraFlag, config.rightContact, config.rightMessage);
        JsonObject detail = new JsonObject();
        detail.addProperty("version", config.version);
        detail.add("left", left);
        detail.add("right", right);
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return data;
    }

    private JsonObject side(String sn, String token, String findingSupport, String e2e, String secretKey,
            String iv, int maxN, int region, String lostState, String lostPrefix, String lostLink) {
        JsonObject fmm = new JsonObject();
        fmm.addProperty("sn", sn);
        fmm.addProperty("fmmToken", token);
        fmm.addProperty("findingSupport", findingSupport);
        fmm.addProperty("e2e", e2e);
        fmm.addProperty("secretKey", secretKey);
        fmm.addProperty("iv", iv);
        fmm.addProperty("maxN", maxN);
        fmm.addProperty("region", region);
        if (config.version > 3) {
            JsonObject lostMode = new JsonObject();
            lostMode.addProperty("state", lostState);
            lostMode.addProperty("prefix", lostPrefix);
            lostMode.addProperty("link", lostLink);
            fmm.add("lostMode", lostMode);
        }
        JsonObject block = new JsonObject();
        block.add("fmmConfig", fmm);
        return block;
    }
}
