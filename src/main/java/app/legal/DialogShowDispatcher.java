/*
 * Runs when a legal dialog appears. It picks up the dialog's positive button, stores it in the
 * activity's continueButton, and enables it only when legalAccepted is already true. Both branches
 * do exactly the same work, so caseId does not change behaviour.
 */
package app.legal;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;


public final class DialogShowDispatcher implements DialogInterface.OnShowListener {

    public final int caseId;
    public final LegalInformationActivity activity;
    public final androidx.appcompat.app.AlertDialog dialogWrapper;

    public DialogShowDispatcher(final LegalInformationActivity activity, final androidx.appcompat.app.AlertDialog dialogWrapper, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.dialogWrapper = dialogWrapper;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        switch (this.caseId) {
            case 0: {
                // -1 is DialogInterface.BUTTON_POSITIVE. An AlertDialog creates its buttons only
                // once it is shown, which is why the lookup happens in onShow. If the button is
                // still null, nothing is enabled.
                this.activity.continueButton = this.dialogWrapper.getButton(-1);
                if (this.activity.continueButton != null) {
                    if (this.activity.legalAccepted) {
                        this.activity.continueButton.setEnabled(true);
                    }
                    else {
                        this.activity.continueButton.setEnabled(false);
                    }
                }
                return;
            }
            default: {
                this.activity.continueButton = this.dialogWrapper.getButton(-1);
                if (this.activity.continueButton != null) {
                    if (this.activity.legalAccepted) {
                        this.activity.continueButton.setEnabled(true);
                    }
                    else {
                        this.activity.continueButton.setEnabled(false);
                    }
                }
                return;
            }
        }
    }

}
