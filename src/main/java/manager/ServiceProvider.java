package manager;

import com.samsung.accessory.obsato.Application;

import core.NotificationHelper;

/**
 * Hands out the main service's notification helper; null before the application exists.
 */
public final class ServiceProvider {
    private static NotificationHelper notificationHelper;

    private ServiceProvider() {
    }

    public static synchronized NotificationHelper getNotificationHelper() {
        if (notificationHelper == null && Application.instance != null) {
            notificationHelper = new NotificationHelper(Application.instance);
        }
        return notificationHelper;
    }
}
