/*
 * Handles the personal-information fragment's clicks, with the action picked by type. Type 0 opens
 * a dialog titled with the collection-and-use text, type 1 calls onContinue(false), and any other
 * value calls onContinue(true).
 */
package app.setup.terms;

import android.app.Dialog;
import android.view.View;

import logging.AppLog;
import app.resources2.StringIds;
import app.ui3.DebouncedClickListener;

public final class PersonalInfoClickListener extends DebouncedClickListener {
    public final int type;
    public final UsePersonalInfoFragment fragment;

    public PersonalInfoClickListener(UsePersonalInfoFragment usePersonalInfoFragment, int i) {
        this.type = i;
        this.fragment = usePersonalInfoFragment;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.type) {
            case 0:
                androidx.fragment.app.p_2 current = this.fragment.termsFragment;
                // A new p_2 is built and shown only when none is stored or its Dialog is no longer
                // showing, so repeated taps do not stack dialogs. The new one replaces the stored
                // reference.
                if (current == null || !((Dialog) current.B).isShowing()) {
                    this.fragment.termsFragment = new androidx.fragment.app.p_2(this.fragment.X(),
                            this.fragment.x(StringIds.collection_and_use_of_personal_information),
                            this.fragment.x(StringIds.china_msg_diagnostic_personal_info)
                    );
                    ((Dialog) this.fragment.termsFragment.B).show();
                    return;
                }
                return;
            case 1:
                AppLog.log("Piano_UsePersonalInformationForActivity", "onClickSkip()");
                this.fragment.onContinue(false);
                return;
            default:
                AppLog.log("Piano_UsePersonalInformationForActivity", "onClickContinue()");
                this.fragment.onContinue(true);
                return;
        }
    }
}
