package app.logtype;

/**
 * Stands in for the analytics SDK's log types: 1 is a device log ("dvc"), any other a screen log
 * ("uix").
 */
public final class LogTypes {
    private LogTypes() {
    }

    public static String nameOf(int type) {
        return type == 1 ? "dvc" : "uix";
    }
}
