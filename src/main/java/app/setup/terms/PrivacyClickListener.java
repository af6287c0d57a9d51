/*
 * Handles clicks on the terms screen. The index chosen at construction decides the action. Index 0
 * shows a personal-information dialog and 1 shows a stop-setup dialog. Indexes 2 and 3 and any
 * higher index open the navigator's EULA, privacy-policy and permissions screens. Both dialogs are
 * stored on the ChinaTermsImpl owner, which lets a later click see whether one is already showing
 * and skip opening a second.
 */
package app.setup.terms;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import app.ui3.DebouncedClickListener;

public final class PrivacyClickListener extends DebouncedClickListener {
    public final int index;
    public final ChinaTermsImpl owner;

    public PrivacyClickListener(ChinaTermsImpl chinaTermsImpl, int n) {
        super();
        this.index = n;
        this.owner = chinaTermsImpl;
    }

    public final void onSingleClick(View view) {
        switch (this.index) {
            case 0: {
                ChinaTermsImpl termsImpl = this.owner;
                androidx.fragment.app.p_2 fragmentDialog = termsImpl.fragmentManager;
                // A new dialog is built only when none exists or the stored one is hidden. A
                // showing dialog is never duplicated.
                if (fragmentDialog == null || !((Dialog) fragmentDialog.B).isShowing()) {
                    DeviceUtils.isAppNameUsed();
                    int collection_and_use_of_personal_information = StringIds.collection_and_use_of_personal_information;
                    String string = termsImpl.activity.getString(collection_and_use_of_personal_information);
                    String android_complete;
                    android_complete = termsImpl.activity.getString(StringIds.china_msg_basic_personal_info_1);
                    // The message is the two basic personal-information strings joined by a
                    // newline.
                    String controller_Ring_Around = android_complete + "\n" + termsImpl.activity.getString(StringIds.china_msg_basic_personal_info_2);
                    // The dialog is stored before it is shown so the check above finds it on the
                    // next click.
                    termsImpl.fragmentManager = new androidx.fragment.app.p_2(termsImpl.activity, string, controller_Ring_Around);
                    ((Dialog) termsImpl.fragmentManager.B).show();
                }
                break;
            }
            case 1: {
                ChinaTermsImpl chinaTermsImpl = this.owner;
                Dialog alertDialog = chinaTermsImpl.dialog;
                // A stop dialog that is already showing blocks a new one. The click is only
                // logged.
                if (alertDialog != null && alertDialog.isShowing()) {
                    Log.w("Piano_TermsAndConditionsActivityImplChina", "showStopDialog() : " + chinaTermsImpl.dialog.isShowing());
                } else {
                    Log.w("Piano_TermsAndConditionsActivityImplChina", "showStopDialog() : true");
                    DeviceUtils.isAppNameUsed();
                    int cancelSetupId = StringIds.cancel_setup;
                    Object[] formatArgs = new Object[]{
                            chinaTermsImpl.activity.getString(StringIds.device_name)
                    };
                    // The device name is formatted into the cancel-setup title.
                    String title = chinaTermsImpl.activity.getString(cancelSetupId, formatArgs);
                    String message = chinaTermsImpl.activity.getString(StringIds.message_cancel_setup);
                    String string = chinaTermsImpl.activity.getString(StringIds.resume_setup);
                    String ok = chinaTermsImpl.activity.getString(StringIds.ok);
                    AlertDialogBuilder builder = new AlertDialogBuilder(chinaTermsImpl.activity);
                    AlertDialogParams params = builder.params;
                    params.title = title;
                    params.message = message;
                    // The positive OK button uses index 1 and leaves setup. The negative resume
                    // button uses index 0 and only cancels.
                    builder.setPositiveButton(ok, new DialogButtonListener(chinaTermsImpl, 1));
                    builder.setNegativeButton(string, new DialogButtonListener(chinaTermsImpl, 0));
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    // Equalises the two button widths once the dialog is laid out.
                    dialog.setOnShowListener(new DialogSizeListener(dialog, 0));
                    chinaTermsImpl.dialog = dialog;
                    dialog.show();
                }
                break;
            }
            case 2: {
                ChinaTermsImpl chinaTermsImpl = this.owner;
                chinaTermsImpl.navigator.onClickEula();
                break;
            }
            case 3: {
                ChinaTermsImpl chinaTermsImpl = this.owner;
                chinaTermsImpl.navigator.onClickPrivacyPolicy2();
                break;
            }
            default: {
                ChinaTermsImpl chinaTermsImpl = this.owner;
                chinaTermsImpl.navigator.onClickPermissions2();
            }
        }
    }
}
