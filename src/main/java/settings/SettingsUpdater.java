package settings;

import android.content.Context;

import app.piano.dispatch.FotaHelper;
import app.piano.dispatch.NotificationUtil;

/**
 * What follows a change of the phone's notification settings: the read-out setting is checked
 * against the notification access (updateSettings), and the app list is retrieved again
 * (updateList; the change has already been marked on the list's helper).
 */
public final class SettingsUpdater {
    private SettingsUpdater() {
    }

    public static void updateSettings(Context context) {
        NotificationUtil.updateNotificationState();
    }

    public static void updateList(Context context) {
        FotaHelper.getInstance(context).refreshAppList(context);
    }
}
