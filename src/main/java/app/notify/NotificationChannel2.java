package app.notify;

/**
 * The notification channels of the update agent: the primary notification (the update and its
 * confirm screens) posts on PRIMARY, the one beside it on SECONDARY (see NotificationChannelMap).
 */
public enum NotificationChannel2 {
    PRIMARY,
    SECONDARY
}
