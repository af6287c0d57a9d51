package sound;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.resources2.StringIds;

/**
 * The neck stretch reminder's notification (posted by the neck posture manager on channelId with
 * NOTIFICATION_ID): turning the reminder on makes sure the channel exists, turning it off takes
 * down a reminder still shown.
 */
public final class NeckStretchNotifier {
    public static final String channelId = "040_neck_notification";
    public static final int NOTIFICATION_ID = 0;

    private NeckStretchNotifier() {
    }

    public static void update(Context context, boolean enabled) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        if (enabled) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(StringIds.neck_stretch_title), NotificationManager.IMPORTANCE_DEFAULT));
        } else {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
