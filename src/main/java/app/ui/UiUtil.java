package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import common.CommonUtil;

/**
 * Small helpers of the settings screens: a short toast, enabling a control, and the status log of
 * a setting.
 */
public final class UiUtil {
    private UiUtil() {
    }

    /** Shows the text in a short toast. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Enables or disables the view. */
    public static void setViewEnabledState(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** Records the value of the setting with the given status id. */
    public static void sendStatusLog(String statusId, String value) {
        CommonUtil.setStatusString2(statusId, value);
    }
}
