/*
 * Dialog button listener that cancels the dialog on any click; any mode other than 0 first logs
 * that the mindfulness dialog was cancelled.
 */
package renbelio.ui;

import android.content.DialogInterface;

import logging.AppLog;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            default:
                AppLog.log("Piano_RenbeLioActivity", "show mindfulnessDialog: cancel");
                dialog.cancel();
                break;
            case 0:
                dialog.cancel();
        }

    }
}
