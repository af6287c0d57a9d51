/*
 * Exposes one shared instance holding the prefilled notification channel map.
 */
package app.notify;

public final class ChannelRegistry {

    public static final ChannelRegistry INSTANCE = new ChannelRegistry();
    public final NotificationChannelMap channels = new NotificationChannelMap();
}
