package app.receiver;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the alert dialog of the maker's AppCompat fork: Google's AppCompat AlertDialog
 * with the fork's semSetAnchor, which places the dialog at a point of the screen (below an
 * anchor view) instead of the centre.
 */
public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context) {
        super(context);
    }

    /** A dialog in the given theme (0: the context's alert dialog theme). */
    public AlertDialog2(Context context, int theme) {
        super(context, theme);
    }

    /** Places the dialog's top centre below the middle of the anchor view. */
    public void semSetAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        semSetAnchor(location[0] + anchor.getWidth() / 2, location[1] + anchor.getHeight());
    }

    /** Places the dialog's top centre at the screen point (x, y). */
    public void semSetAnchor(int x, int y) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = x - screenWidth / 2;
        params.y = y;
        window.setAttributes(params);
    }
}
