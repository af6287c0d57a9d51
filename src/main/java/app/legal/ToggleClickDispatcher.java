/*
 * Keeps the EULA and privacy checkboxes in lockstep. A click on either box toggles it, copies its
 * new state into both eulaAccepted and legalAccepted, and sets both boxes to match. It then
 * enables the continue button only when the terms are accepted. Case 0 is driven by the EULA box,
 * and any other id by the privacy box.
 */
package app.legal;

import android.view.View;

import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;

import app.ui3.DebouncedClickListener;

public final class ToggleClickDispatcher extends DebouncedClickListener {

    public final int caseId;
    public final LegalInformationActivity activity;

    public ToggleClickDispatcher(final LegalInformationActivity activity, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(final View view) {
        switch (this.caseId) {
            case 0: {
                this.activity.eulaCheckBox.toggle();
                this.activity.eulaAccepted = this.activity.eulaCheckBox.isChecked();
                // Both flags always end up equal, because DialogClickDispatcher and
                // DialogShowDispatcher read legalAccepted.
                this.activity.legalAccepted = this.activity.eulaAccepted;
                this.activity.eulaCheckBox.setChecked(this.activity.eulaAccepted);
                this.activity.privacyCheckBox.setChecked(this.activity.eulaAccepted);
                // continueButton has to be set already, as DialogShowDispatcher does in onShow, or
                // this line throws a NullPointerException.
                this.activity.continueButton.setEnabled(this.activity.eulaAccepted);
                break;
            }
            default: {
                this.activity.privacyCheckBox.toggle();
                this.activity.legalAccepted = this.activity.privacyCheckBox.isChecked();
                this.activity.eulaAccepted = this.activity.legalAccepted;
                this.activity.eulaCheckBox.setChecked(this.activity.legalAccepted);
                this.activity.privacyCheckBox.setChecked(this.activity.legalAccepted);
                this.activity.continueButton.setEnabled(this.activity.legalAccepted);
                break;
            }
        }
    }

}
