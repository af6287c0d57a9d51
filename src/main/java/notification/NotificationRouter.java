package notification;

/**
 * The update agent's notifications, one router for the app.
 */
public enum NotificationRouter {
    INSTANCE
}
