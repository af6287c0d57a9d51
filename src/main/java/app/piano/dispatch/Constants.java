package app.piano.dispatch;

import app.resources2.StringIds;

/**
 * Names the notification code shares: the packages whose notifications the app treats apart
 * (its own and the system's are skipped; call, message and calendar ones always alert), the
 * built-in sources whose labels are the app's own strings, and the icon size of the app rows.
 */
public final class Constants {
    public static final String TAG = "Piano_NotificationConstants";
    /** The key the notification settings are stored under. */
    public static final String KEY = "preference_notification";
    /** The calendar, whose events CalendarReceiver reads out. */
    public static final String PACKAGE_NAME = "com.android.calendar";
    /** Notifications of the app itself are never forwarded. */
    public static final String BLOCKED_PACKAGE = "com.samsung.accessory.obsato";
    /** Nor those of the system UI. */
    public static final String BLOCKED_PACKAGE_ALT = "com.android.systemui";
    public static final String EMAIL_PACKAGE = "com.android.email";
    /** The messages app, whose titles carry a count that is trimmed off. */
    public static final String TITLE_FIXUP_PACKAGE = "com.android.mms";

    /**
     * The built-in sources, each labelled by the string at the same index of
     * {@link #SAMIARD_NOTI_NAME}: incoming call, missed call, messages, calendar, alarm, email.
     */
    public static final String[] SAMIARD_PACKAGE_NAME = {
            "com.android.incallui", "com.android.server.telecom", TITLE_FIXUP_PACKAGE, PACKAGE_NAME,
            "com.android.deskclock", EMAIL_PACKAGE};
    public static final int[] SAMIARD_NOTI_NAME = {
            StringIds.notification_incoming_call, StringIds.notification_missed_call,
            StringIds.notification_messages, StringIds.notification_schedule,
            StringIds.notification_alarm, StringIds.notification_email};

    /** Notifications of these always alert, whatever their sound and vibration. */
    public static final String[] ALERT_PACKAGES = {
            SAMIARD_PACKAGE_NAME[0], SAMIARD_PACKAGE_NAME[1], TITLE_FIXUP_PACKAGE, PACKAGE_NAME};

    /** The icon sizes of an app row, in pixels; the first is used. */
    public static final Integer[] iconSizes = {96, 144};

    private Constants() {
    }
}
