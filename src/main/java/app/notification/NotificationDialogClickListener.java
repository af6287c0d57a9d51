/*
 * Button handler for dialogs on the notification settings screen, with the behavior picked by the
 * type given at construction. Type 0 closes pendingDialog, the limit dialog. Type 1 closes the
 * notification access dialog and opens the system settings screen where that access can be
 * granted. Any other type turns the vn switch off if access is still missing and then closes the
 * access dialog. Types 1 and default both clear notificationAccessDialog after dismissing it.
 */
package app.notification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import app.piano.dispatch.NotificationUtil;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

public final class NotificationDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final NewNotificationActivity activity;

    public NotificationDialogClickListener(NewNotificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int sdkInt = 0;
        NewNotificationActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog pendingDialog = activity.pendingDialog;
                // The limit dialog is created right after this listener is attached and shown at
                // once, so pendingDialog is set by the time its button fires.
                Intrinsics.checkNotNull(pendingDialog);
                pendingDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.notificationAccessDialog;
                if (dialog != null && dialog.isShowing()) {
                    AlertDialog appDialog = activity.notificationAccessDialog;
                    Intrinsics.checkNotNull(appDialog);
                    appDialog.dismiss();
                    activity.notificationAccessDialog = null;
                }
                Intent intent = new Intent();
                try {
                    sdkInt = Build.VERSION.SDK_INT;
                } catch (NumberFormatException e) {
                    // keeps the default of 0
                }
                // On API level 17 the accessibility settings screen opens; on every other level
                // the notification listener settings action is used.
                if (sdkInt == 17) {
                    intent.setAction("android.settings.ACCESSIBILITY_SETTINGS");
                } else {
                    intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                }
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!NotificationUtil.isAccessGranted()) {
                    activity.updateVnSwitch(false);
                }
                AlertDialog accessDialog = activity.notificationAccessDialog;
                // This path requires notificationAccessDialog to be non-null; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(accessDialog);
                accessDialog.dismiss();
                activity.notificationAccessDialog = null;
        }
    }
}
