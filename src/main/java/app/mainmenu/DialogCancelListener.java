/*
 * Dialog button handler that cancels the dialog on any button press. Each mode branch does the
 * same, so the mode value never changes the outcome.
 */
package app.mainmenu;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int mode;
    public DialogCancelListener(int type) {
        this.mode = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
