/*
 * Holds the earbuds' offline-finding configuration as public fields, one block per bud, and
 * round-trips it through a JSON string under "config" in the private "fmm_config" preferences.
 * refresh stamps updatedAt, toJson puts every field with the keys included, and save writes that
 * string. load builds a new object and takes from the stored JSON each field it finds there. While
 * Application.instance is null, save writes nothing and load returns an object holding only its
 * defaults.
 */
package fmm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import org.json.JSONObject;

/**
 * The earbuds' offline-finding configuration as they report it (GET_FMM_CONFIG), one block per
 * bud: flags ("Y", "N" or ""), keys, code, type, name, serial and the lost-mode contact and
 * message. save keeps it in the app's preferences and load reads it back.
 */
public final class FmmConfig {
    private static final String PREFS = "fmm_config";
    public int version;
    public String requestType = "";
    /**
     * Milliseconds since the epoch at the last refresh; 0 when never refreshed or when nothing was
     * loaded.
     */
    public long updatedAt;
    public String leftFlag = "";
    public String leftOption = "";
    public String leftSecretKey = "";
    /**
     * The int fields start at -1 and the strings at "". load falls back to these same values for
     * keys that are missing.
     */
    public int leftCode = -1;
    public int leftType = -1;
    public String leftName = "";
    public String leftExtraKey = "";
    public String leftSerial = "";
    public String leftExtraFlag = "";
    public String leftContact = "";
    public String leftMessage = "";
    public String rightFlag = "";
    public String rightOption = "";
    public String rightSecretKey = "";
    public int rightCode = -1;
    public int rightType = -1;
    public String rightName = "";
    public String rightExtraKey = "";
    public String rightSerial = "";
    public String rightExtraFlag = "";
    public String rightContact = "";
    public String rightMessage = "";

    /** Marks the configuration as just received. */
    public final void refresh() {
        // Only changes the field in memory; save has to run afterwards for the stamp to be stored.
        updatedAt = System.currentTimeMillis();
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("requestType", requestType);
            json.put("updatedAt", updatedAt);
            json.put("leftFlag", leftFlag);
            json.put("leftOption", leftOption);
            json.put("leftSecretKey", leftSecretKey);
            json.put("leftCode", leftCode);
            json.put("leftType", leftType);
            json.put("leftName", leftName);
            json.put("leftExtraKey", leftExtraKey);
            json.put("leftSerial", leftSerial);
            json.put("leftExtraFlag", leftExtraFlag);
            json.put("leftContact", leftContact);
            json.put("leftMessage", leftMessage);
            json.put("rightFlag", rightFlag);
            json.put("rightOption", rightOption);
            json.put("rightSecretKey", rightSecretKey);
            json.put("rightCode", rightCode);
            json.put("rightType", rightType);
            json.put("rightName", rightName);
            json.put("rightExtraKey", rightExtraKey);
            json.put("rightSerial", rightSerial);
            json.put("rightExtraFlag", rightExtraFlag);
            json.put("rightContact", rightContact);
            json.put("rightMessage", rightMessage);
        } catch (Exception e) {
            // An exception leaves the fields put so far in place, and that partial object is
            // returned.
            Log.e("Piano_FmmConfig", "toJson() : " + e);
        }
        return json;
    }

    public final void save() {
        Context context = Application.instance;
        if (context == null) {
            return;
        }
        // Overwrites the whole stored string, so the last save wins; apply() commits
        // asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("config", toJson().toString()).apply();
    }

    /** The saved configuration, or an empty one. */
    public static FmmConfig load() {
        FmmConfig config = new FmmConfig();
        Context context = Application.instance;
        if (context == null) {
            return config;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            // With nothing saved, "{}" parses to an empty object and every field keeps its
            // default. Text that cannot be parsed throws before any field is set.
            JSONObject json = new JSONObject(prefs.getString("config", "{}"));
            // These three fields give their defaults as literals (0, "", 0), the same values a new
            // object holds. The rest pass the current field as the fallback. For example, a stored
            // {"leftCode":5} loads leftCode 5 and leaves rightCode at -1.
            config.version = json.optInt("version", 0);
            config.requestType = json.optString("requestType", "");
            config.updatedAt = json.optLong("updatedAt", 0);
            config.leftFlag = json.optString("leftFlag", config.leftFlag);
            config.leftOption = json.optString("leftOption", config.leftOption);
            config.leftSecretKey = json.optString("leftSecretKey", config.leftSecretKey);
            config.leftCode = json.optInt("leftCode", config.leftCode);
            config.leftType = json.optInt("leftType", config.leftType);
            config.leftName = json.optString("leftName", config.leftName);
            config.leftExtraKey = json.optString("leftExtraKey", config.leftExtraKey);
            config.leftSerial = json.optString("leftSerial", config.leftSerial);
            config.leftExtraFlag = json.optString("leftExtraFlag", config.leftExtraFlag);
            config.leftContact = json.optString("leftContact", config.leftContact);
            config.leftMessage = json.optString("leftMessage", config.leftMessage);
            config.rightFlag = json.optString("rightFlag", config.rightFlag);
            config.rightOption = json.optString("rightOption", config.rightOption);
            config.rightSecretKey = json.optString("rightSecretKey", config.rightSecretKey);
            config.rightCode = json.optInt("rightCode", config.rightCode);
            config.rightType = json.optInt("rightType", config.rightType);
            config.rightName = json.optString("rightName", config.rightName);
            config.rightExtraKey = json.optString("rightExtraKey", config.rightExtraKey);
            config.rightSerial = json.optString("rightSerial", config.rightSerial);
            config.rightExtraFlag = json.optString("rightExtraFlag", config.rightExtraFlag);
            config.rightContact = json.optString("rightContact", config.rightContact);
            config.rightMessage = json.optString("rightMessage", config.rightMessage);
        } catch (Exception e) {
            // A parse or read failure is only logged. The caller still gets the config, holding
            // whatever had been assigned before the failure.
            Log.e("Piano_FmmConfig", "load() : " + e);
        }
        return config;
    }
}
