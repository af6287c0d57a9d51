package core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification the app's main service shows while it runs in the foreground: its channel
 * (channelId) and its id. dismiss takes it away; release also removes the channel.
 */
public final class NotificationHelper {
    public static final String channelId = "main_service";
    public static final int NOTIFICATION_ID = 1;

    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** Makes sure the channel exists (API 26 and later) and returns its id. */
    public final String createChannel(CharSequence name) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_MIN));
        }
        return channelId;
    }

    public final void dismiss() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    public static void release(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        manager.cancel(NOTIFICATION_ID);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.deleteNotificationChannel(channelId);
        }
    }
}
