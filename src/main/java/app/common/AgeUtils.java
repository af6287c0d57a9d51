package app.common;

import android.app.Activity;
import android.content.Intent;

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
}
