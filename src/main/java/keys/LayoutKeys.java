package keys;

/**
 * The names of the files an app widget's layouts are stored under.
 */
public final class LayoutKeys {
    private LayoutKeys() {
    }

    public static String fileKey(int appWidgetId) {
        return "appWidgetLayout-" + appWidgetId;
    }
}
