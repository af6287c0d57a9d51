package app.budslog;

import budslog.BudsLogProvider;

/**
 * Writes a line to the earbuds' Bluetooth event log (see BudsLogManager).
 */
public final class BudsLogWriter {
    private BudsLogWriter() {
    }

    public static void write(int type, String text) {
        BudsLogProvider.getInstance().write(type, text);
    }
}
