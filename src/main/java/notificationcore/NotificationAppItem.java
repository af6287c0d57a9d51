package notificationcore;

/**
 * One app in the list of apps whose notifications the earbuds read aloud: its package (a dual
 * app's second copy carries "_DUAL" after the package name) and the label shown for it.
 */
public final class NotificationAppItem {
    public final String packageName;
    public String appName;
    public final boolean isDualApp;
    public boolean enabled;

    public NotificationAppItem(String packageName, String appName, boolean enabled) {
        this.packageName = packageName;
        this.appName = appName;
        this.enabled = enabled;
        this.isDualApp = packageName.endsWith("_DUAL");
    }
}
