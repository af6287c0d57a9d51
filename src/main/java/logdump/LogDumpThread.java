/*
 * Logs the update agent's kept preferences from a thread of its own: run takes the context from
 * the provider, copies every stored value and logs their count, then each key and value.
 */
package logdump;

import android.content.ContentProvider;
import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import fota.FotaDeviceState;

import log.FotaLog;

/**
 * Dumps the update agent's kept state (its preferences) to the log, off the dumping thread.
 */
public final class LogDumpThread extends Thread {
    public final ContentProvider provider;

    public LogDumpThread(ContentProvider provider) {
        super("FotaLogDump");
        this.provider = provider;
    }

    @Override
    public void run() {
        Context context = provider.getContext();
        // A provider with no context yet logs a warning and dumps nothing.
        if (context == null) {
            FotaLog.warn("no context to dump");
            return;
        }
        // The TreeMap sorts entries by key, so every dump lists them in the same order.
        Map<String, ?> values = new TreeMap<>(context.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, Context.MODE_PRIVATE).getAll());
        FotaLog.info("dump: " + values.size() + " values");
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            FotaLog.info(entry.getKey() + " = " + entry.getValue());
        }
    }
}
