/*
 * A concurrent map seeded on construction with the primary and secondary notification ids mapped
 * to their channels; as a raw type it accepts any key or value.
 */
package app.notify;

import java.util.concurrent.ConcurrentHashMap;

public final class NotificationChannelMap extends ConcurrentHashMap {
    public NotificationChannelMap() {
        put(NotificationId.XDM_NOTIFICATION_ID_PRIMARY, NotificationChannel2.PRIMARY);
        put(NotificationId.XDM_NOTIFICATION_ID_SECONDARY, NotificationChannel2.SECONDARY);
    }
}
