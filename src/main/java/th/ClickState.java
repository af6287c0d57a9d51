package th;

/**
 * Whether the update check now running was started by the user (from the update screen) rather
 * than by a timer or a push.
 */
public final class ClickState {
    private static volatile boolean userInitiated;

    private ClickState() {
    }

    public static boolean isUserInitiated() {
        return userInitiated;
    }

    public static void setUserInitiated(boolean initiated) {
        userInitiated = initiated;
    }
}
