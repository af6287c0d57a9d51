package app.notification;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the notification screen's app list on its UI thread when the screen comes back
 * (app.push.DispatchRunnable's kind 12).
 */
public final class AppListReloader implements Runnable {
    public final NewNotificationActivity newNotificationActivity;

    public AppListReloader(NewNotificationActivity newNotificationActivity) {
        this.newNotificationActivity = newNotificationActivity;
    }

    @Override
    public final void run() {
        NewNotificationActivity newNotificationActivity = this.newNotificationActivity;
        Intrinsics.checkNotNullParameter(newNotificationActivity, "this$0");
        newNotificationActivity.initAppList2();
    }
}
