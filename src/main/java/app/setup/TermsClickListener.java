/*
 * Handles the two buttons of the notification-access dialog on the terms activity. Type 0
 * dismisses the dialog and opens the system notification-listener settings screen. Any other type
 * cancels the dialog, which also fires the dialog's cancel listener, so the same handling runs as
 * for a back-press cancel.
 */
package app.setup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

public final class TermsClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final TermsAndConditionsActivity activity;

    public TermsClickListener(TermsAndConditionsActivity termsAndConditionsActivity, int type) {
        this.type = type;
        this.activity = termsAndConditionsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                Log.i("Piano_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : OK");
                // Dismiss is used rather than cancel, so the cancel listener does not run when the
                // user taps OK.
                dialogInterface.dismiss();
                int requestCode = TermsAndConditionsActivity.notificationRequestCode;
                Context context = this.activity;
                context.getClass();
                Log.i("Piano_TermsAndConditionsActivity", "startNotificationListenerSettings()");
                try {
                    // Standard Android settings action that lists the apps allowed to read
                    // notifications.
                    String action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
                    Intent intent = new Intent(action);
                    // The new-task flag lets the settings screen start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception exception) {
                    Log.e("Piano_TermsAndConditionsActivity", "startNotificationListenerSettings() : Exception : " + exception);
                    return;
                }
            default:
                Log.i("Piano_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : cancel");
                // Cancelling triggers the dialog's OnCancelListener, such as TermsCancelListener
                // type 0 or 1.
                dialogInterface.cancel();
                return;
        }
    }
}
