/*
 * Handles clicks on the rows of the legal-information screen, chosen by case id. Ids 3 and 4, and
 * any value outside 0 to 5, open another screen. Ids 0, 1 and 2 build a cancelable text dialog
 * whose OK button is a DialogClickDispatcher with id 4, 5 or 6, each of which only cancels. Id 5
 * flips the report-diagnostic switch.
 */
package app.legal;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.obsato.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.obsato.module.setupwizard.NoticeDiagnosticInfoActivity;
import com.samsung.accessory.obsato.module.setupwizard.NoticePrivacyPolicyActivity;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import logging.AppLog;

public final class LegalClickDispatcher implements View.OnClickListener {

    public final int caseId;
    public final LegalInformationActivity activity;

    public LegalClickDispatcher(final LegalInformationActivity activity, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Shared by the dialog branches; each one fills the title and message on the builder's
        // params before calling show().
        AlertDialogBuilder builder;
        AlertDialogParams params;
        switch (this.caseId) {
            case 4: {
                this.activity.startActivity(new Intent(this.activity, SafetyInformationActivity.class));
                break;
            }
            case 3: {
                this.activity.getClass();
                AppLog.log("Piano_LegalInformationActivity", "showPrivacyNoticeActivity()");
                final Intent intent = new Intent(this.activity, NoticePrivacyPolicyActivity.class);
                intent.putExtra("extra.app_theme", true);
                this.activity.startActivity(intent);
                break;
            }
            case 2: {
                this.activity.getClass();
                builder = new AlertDialogBuilder(this.activity);
                String title = this.activity.getString(StringIds.legal_info_samsung_legal);
                params = builder.params;
                params.title = title;
                // The message is the text the activity keeps in generatedId, not a string
                // resource.
                params.message = this.activity.generatedId;
                builder.setPositiveButton(StringIds.ok, new DialogClickDispatcher(this.activity, 6));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 1: {
                this.activity.getClass();
                builder = new AlertDialogBuilder(this.activity);
                String title = this.activity.getString(StringIds.legal_info_open_source_licenses);
                params = builder.params;
                params.title = title;
                // The license text comes from the activity's openSourceAnnouncement field.
                params.message = this.activity.openSourceAnnouncement;
                builder.setPositiveButton(StringIds.ok, new DialogClickDispatcher(this.activity, 5));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 0: {
                this.activity.getClass();
                builder = new AlertDialogBuilder(this.activity);
                String title = this.activity.getString(StringIds.collection_and_use_of_personal_information);
                params = builder.params;
                params.title = title;
                // Unlike cases 1 and 2, both the title and the message here come from string
                // resources.
                params.message = this.activity.getString(StringIds.china_msg_diagnostic_personal_info);
                builder.setPositiveButton(StringIds.ok, new DialogClickDispatcher(this.activity, 4));
                params.cancelable = true;
                builder.show();
                break;
            }
            case 5: {
                final SwitchCompat reportSwitch = this.activity.reportDiagnosticSwitch;
                // Inverts the switch's current state. setChecked fires the switch's checked-change
                // listener, if one is set, just as a direct tap would.
                reportSwitch.setChecked(!reportSwitch.isChecked());
                break;
            }
            default: {
                this.activity.getClass();
                AppLog.log("Piano_LegalInformationActivity", "onClickReportDiagnosticInfo()");
                // Reached by any id other than 0 to 5.
                this.activity.startActivity(new Intent(this.activity, NoticeDiagnosticInfoActivity.class));
                break;
            }
        }
    }

}
