package app.dispatch;

import log.FotaLog;

/**
 * Lines of the update profile dump: a label and its value in the update log.
 */
public final class DumpLog {
    private DumpLog() {
    }

    public static void write(String label, String value) {
        FotaLog.info(label + " " + value);
    }
}
