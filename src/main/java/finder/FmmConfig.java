/*
 * Holds the find-my service's configuration for both earbuds as public fields, one block per bud,
 * and turns it into a JSON object in toJson. apply writes the whole object, token, secret key and
 * iv included, as one string under "config" in the private "fmm_server_config" preferences.
 * logConfig writes the same object to the log with those three values of each bud taken out.
 * Nothing here reads the stored string back.
 */
package finder;

import android.content.Context;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import org.json.JSONObject;

/**
 * The find-my service's configuration for the earbuds, one block per bud: serial, token,
 * support flags, key material, limits, region and lost mode. apply keeps it in the app's
 * preferences; logConfig writes it to the log with the secrets left out.
 */
public final class FmmConfig {
    private static final String PREFS = "fmm_server_config";
    public int version;
    public String extra;
    public String leftSn = "";
    public String leftFmmToken = "";
    public String leftFindingSupport = "";
    public String leftE2e = "";
    public String leftSecretKey = "";
    public String leftIv = "";
    /**
     * The int fields start at -1 and the strings at "", so a block that was never filled still
     * puts all of its keys.
     */
    public int leftMaxN = -1;
    public int leftRegion = -1;
    public String leftLostModeState = "";
    public String leftLostModePrefix = "";
    public String leftLostModeLink = "";
    public String rightSn = "";
    public String rightFmmToken = "";
    public String rightFindingSupport = "";
    public String rightE2e = "";
    public String rightSecretKey = "";
    public String rightIv = "";
    public int rightMaxN = -1;
    public int rightRegion = -1;
    public String rightLostModeState = "";
    public String rightLostModePrefix = "";
    public String rightLostModeLink = "";

    private JSONObject toJson(boolean withSecrets) {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            // extra has no initializer, and a null value passed to put removes the key, so an
            // unset extra is simply absent from the JSON.
            json.put("extra", extra);
            json.put("leftSn", leftSn);
            json.put("leftFmmToken", leftFmmToken);
            json.put("leftFindingSupport", leftFindingSupport);
            json.put("leftE2e", leftE2e);
            json.put("leftSecretKey", leftSecretKey);
            json.put("leftIv", leftIv);
            json.put("leftMaxN", leftMaxN);
            json.put("leftRegion", leftRegion);
            json.put("leftLostModeState", leftLostModeState);
            json.put("leftLostModePrefix", leftLostModePrefix);
            json.put("leftLostModeLink", leftLostModeLink);
            json.put("rightSn", rightSn);
            json.put("rightFmmToken", rightFmmToken);
            json.put("rightFindingSupport", rightFindingSupport);
            json.put("rightE2e", rightE2e);
            json.put("rightSecretKey", rightSecretKey);
            json.put("rightIv", rightIv);
            json.put("rightMaxN", rightMaxN);
            json.put("rightRegion", rightRegion);
            json.put("rightLostModeState", rightLostModeState);
            json.put("rightLostModePrefix", rightLostModePrefix);
            json.put("rightLostModeLink", rightLostModeLink);
            // Every key is put first and the secret ones removed afterwards. With extra set, that
            // turns 24 keys into 18 for the log.
            if (!withSecrets) {
                for (String key : new String[]{"leftFmmToken", "leftSecretKey", "leftIv", "rightFmmToken", "rightSecretKey", "rightIv"}) {
                    json.remove(key);
                }
            }
        } catch (Exception e) {
            // An exception leaves the keys put so far in place, and that partial object is still
            // returned.
            Log.e("Piano_FmmConfig", "toJson() : " + e);
        }
        return json;
    }

    public final void apply() {
        Context context = Application.instance;
        // Without the application context, nothing is written and nothing is reported.
        if (context == null) {
            return;
        }
        // Replaces any earlier "config" string; apply() commits asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("config", toJson(true).toString()).apply();
    }

    public final void logConfig() {
        Log.i("Piano_FmmConfig", "config : " + toJson(false));
    }
}
