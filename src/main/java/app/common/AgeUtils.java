package app.common;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

/**
 * Hands a routine action's chosen value back to the routine app: the text shown for the action
 * goes in "label_params", the value the config screen reads back next time in "intent_params".
 * The screen then closes with RESULT_OK.
 */
public final class AgeUtils {
    private AgeUtils() {
    }

    public static void setRoutineResult(Activity activity, String label, String params) {
        Intent intent = new Intent();
        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", params);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The touch-and-hold routine's value: each earbud's option type and the app that option opens
     * (null for none), left first.
     */
    public static JsonObject buildConfig(String leftAppPackage, String rightAppPackage, int leftType, int rightType) {
        JsonObject config = new JsonObject();
        config.addProperty("left_type", leftType);
        config.addProperty("right_type", rightType);
        config.addProperty("left_app_package", leftAppPackage);
        config.addProperty("right_app_package", rightAppPackage);
        return config;
    }
}
