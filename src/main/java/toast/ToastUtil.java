package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the short toasts the widget providers raise when a quick control cannot be applied,
 * for example when the earbuds are not in the ears.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }
}
