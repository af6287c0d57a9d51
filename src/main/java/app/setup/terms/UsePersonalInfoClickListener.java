/*
 * Handles clicks on the personal-information activity, picked by type and logged first. Type 0
 * opens a dialog with the collection-and-use title and the diagnostic text, type 1 continues setup
 * with false, and any other value continues with true. It mirrors PersonalInfoClickListener, but
 * works on the activity and goes through the static
 * TermsAndConditionsImplAbstract.continueToNextStep2.
 */
package app.setup.terms;

import android.app.Dialog;
import android.view.View;

import logging.AppLog;
import app.resources2.StringIds;
import app.ui3.DebouncedClickListener;

import com.samsung.accessory.obsato.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

public final class UsePersonalInfoClickListener extends DebouncedClickListener {
    public final int type;
    public final UsePersonalInformationForActivity activity;

    public UsePersonalInfoClickListener(UsePersonalInformationForActivity usePersonalInformationForActivity, int i) {
        this.type = i;
        this.activity = usePersonalInformationForActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.type) {
            case 0:
                androidx.fragment.app.p_2 current = this.activity.activityLauncher;
                // Builds a fresh p_2 from the activity only when none is stored or its Dialog has
                // closed, keeping one dialog at a time. While one shows, the tap does nothing.
                if (current == null || !((Dialog) current.B).isShowing()) {
                    this.activity.activityLauncher = new androidx.fragment.app.p_2(this.activity,
                            this.activity.getString(StringIds.collection_and_use_of_personal_information),
                            this.activity.getString(StringIds.china_msg_diagnostic_personal_info)
                    );
                    ((Dialog) this.activity.activityLauncher.B).show();
                    return;
                }
                return;
            case 1:
                AppLog.log("Piano_UsePersonalInformationForActivity", "onClickSkip()");
                AppLog.log("Piano_UsePersonalInformationForActivity", "_continue() : false");
                TermsAndConditionsImplAbstract.continueToNextStep2(this.activity, false);
                return;
            // Every type other than 0 and 1 lands here, so any such value proceeds with true.
            default:
                AppLog.log("Piano_UsePersonalInformationForActivity", "onClickContinue()");
                AppLog.log("Piano_UsePersonalInformationForActivity", "_continue() : true");
                TermsAndConditionsImplAbstract.continueToNextStep2(this.activity, true);
                return;
        }
    }
}
