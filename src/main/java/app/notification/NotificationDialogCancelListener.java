/*
 * When the notification access dialog is cancelled, this turns the activity's vn switch off unless
 * NotificationUtil reports that access is granted. It then clears notificationAccessDialog so the
 * activity no longer holds the closed dialog.
 */
package app.notification;

import android.content.DialogInterface;

import app.piano.dispatch.NotificationUtil;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

public final class NotificationDialogCancelListener implements DialogInterface.OnCancelListener {
    public final NewNotificationActivity activity;

    public NotificationDialogCancelListener(NewNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        NewNotificationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!NotificationUtil.isAccessGranted()) {
            activity.updateVnSwitch(false);
        }
        activity.notificationAccessDialog = null;
    }
}
