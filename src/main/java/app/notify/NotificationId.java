package app.notify;

/**
 * The notifications the update agent posts: the primary one (the update and its confirm screens)
 * and a secondary one beside it, each on its own channel (see NotificationChannelMap).
 */
public enum NotificationId {
    XDM_NOTIFICATION_ID_PRIMARY,
    XDM_NOTIFICATION_ID_SECONDARY
}
