package notify;

/**
 * Base of the update notification types (common, update report) of the notification manager.
 */
public abstract class NotificationBase {
}
