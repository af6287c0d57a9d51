/*
 * Dialog key listener that dismisses the dialog on the back key and reports the key as handled.
 * For any other key it returns false, so the dialog's normal handling goes on.
 */
package renbelio.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public DismissOnBackKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both branches act the same; mode only picks the case.
        switch (this.mode) {
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                } else {
                    return false;
                }
                break;
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                } else {
                    return false;
                }
        }

        return true;
    }
}
