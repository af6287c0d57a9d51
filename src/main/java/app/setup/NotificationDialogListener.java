/*
 * Dialog button handler whose which field, set by the fragment, selects the action; the clicked
 * button's index argument is not used. Code 0 dismisses the dialog and opens the system
 * notification listener settings screen, and any other code cancels the dialog.
 */
package app.setup;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.setup.base.AppContextHolder;

/*
* This class is used to handle the OK and CANCEL button click event of the notification dialog
* */
public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final TermsAndConditionsFragment fragment;

    public NotificationDialogListener(TermsAndConditionsFragment termsAndConditionsFragment, int i) {
        this.which = i;
        this.fragment = termsAndConditionsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which){
            case 0:
                Log.i("Piano_TermsAndConditionsFragment", "showAllowNotificationAccessDialog() : OK");
                dialogInterface.dismiss();
                AppContextHolder appContextHolder = TermsAndConditionsFragment.permissionHelper;
                TermsAndConditionsFragment termsAndConditionsFragment = this.fragment;
                termsAndConditionsFragment.getClass();
                Log.i("Piano_TermsAndConditionsFragment", "startNotificationListenerSettings()");
                try {
                    // Intent action of the system notification listener settings screen;
                    // FLAG_ACTIVITY_NEW_TASK starts it in a separate task.
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    termsAndConditionsFragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log.e("Piano_TermsAndConditionsFragment", "startNotificationListenerSettings() : Exception : " + e);
                    return;
                }
            default:
                Log.i("Piano_TermsAndConditionsFragment", "showAllowNotificationAccessDialog() : cancel");
                // This path uses cancel() rather than dismiss(), so the dialog's cancel handling
                // runs.
                dialogInterface.cancel();
                return;
        }
    }
}
