/*
 * Handles the button press of dialogs shown from the legal-information screen, and cancels the
 * dialog in every branch. Ids 1 and 3 also save the activity's legalAccepted flag as the
 * diagnostic-report setting, and check the report switch when that flag is true. Every other id
 * only cancels.
 */
package app.legal;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;

import common.CommonUtil;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int caseId;
    public final LegalInformationActivity activity;

    public DialogClickDispatcher(final LegalInformationActivity activity, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.caseId) {
            case 6: {
                dialog.cancel();
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 4: {
                dialog.cancel();
                break;
            }
            case 3: {
                dialog.cancel();
                // The setting is written whether the flag is true or false, but this branch can
                // only turn the switch on, never off.
                CommonUtil.setReportDiagnosticInfo2(this.activity.legalAccepted);
                if (this.activity.legalAccepted) {
                    this.activity.reportDiagnosticSwitch.setChecked(true);
                    break;
                }
                break;
            }
            case 2: {
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                // Same steps as case 3: the dialog closes before the setting is saved and the
                // switch is updated.
                CommonUtil.setReportDiagnosticInfo2(this.activity.legalAccepted);
                if (this.activity.legalAccepted) {
                    this.activity.reportDiagnosticSwitch.setChecked(true);
                    break;
                }
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }

}
