package app.widget;

import app.budslog.BudsLogWriter;

/**
 * Writes an event line of the given type to the earbuds' event log (BudsLogWriter).
 */
public final class WidgetLogger {
    private WidgetLogger() {
    }

    public static void write(int type, String text) {
        BudsLogWriter.write(type, text);
    }
}
