/*
 * Handles the two buttons of the stop-setup dialog. Index 0 cancels the dialog so setup resumes.
 * Any other index dismisses the dialog and leaves setup.
 */
package app.setup.terms;

import android.content.DialogInterface;

import app.selloff.DeviceUtils;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ChinaTermsImpl owner;

    public DialogButtonListener(ChinaTermsImpl chinaTermsImpl, int n) {
        this.index = n;
        this.owner = chinaTermsImpl;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        int buttonIndex = this.index;
        ChinaTermsImpl chinaTermsImpl = this.owner;
        switch (buttonIndex) {
            default: {
                boolean variant = DeviceUtils.isAppNameUsed();
                if (variant) {
                    chinaTermsImpl.getClass();
                }
                // The dialog is dismissed before exitSetup so it is not left attached to an
                // activity that is ending.
                dialogInterface.dismiss();
                DeviceUtils.exitSetup(chinaTermsImpl.activity, true);
                break;
            }
            case 0: {
                // Index 0 is attached to the negative resume-setup button, so cancelling only
                // closes the dialog.
                dialogInterface.cancel();
            }
        }
    }
}
