/*
 * Lets the Back key close a dialog. Back dismisses it and reports the key as consumed, while any
 * other key returns false so normal handling continues. All three branches are identical, so the
 * case id makes no difference.
 */
package app.legal;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDispatcher implements DialogInterface.OnKeyListener {

    public final int caseId;

    public KeyDispatcher(final int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        switch (this.caseId) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true marks the key as handled, so the dialog's own Back handling
                    // does not also run.
                    dialog.dismiss();
                    return true;
                }
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
        }
    }

}
