/*
 * Watchdog thread that sleeps for timeoutMillis (7000 ms) and then runs its onTimeout runnable
 * unless cancelled has been set. An interrupt during the sleep ends the thread without running the
 * runnable. Log lines carry the thread's hash code in hex so that concurrent watchdogs can be told
 * apart.
 */
package accessory.core;

import android.util.Log;

import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutThread extends Thread {
    public boolean cancelled;
    public final String hexId;
    public final Runnable onTimeout;
    public final long timeoutMillis = 7000;

    public TimeoutThread(SocketCloser runnable) {
        this.onTimeout = runnable;
        String hexString = Integer.toHexString(hashCode());
        Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(...)");
        this.hexId = hexString;
    }

    public final String formatMessage(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        sb.append(this.hexId);
        sb.append("] ");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final void run() {
        AppLog.log("Piano_TimeoutThread", formatMessage("run()"));
        try {
            Thread.sleep(this.timeoutMillis);
            // Cancelled is checked only after the full sleep, so setting it alone suppresses the
            // action, while an interrupt also stops the wait early.
            if (!this.cancelled) {
                Log.e("Piano_TimeoutThread", formatMessage("timeout()"));
                this.onTimeout.run();
            } else {
                Log.w("Piano_TimeoutThread", formatMessage("run() : cancelled"));
            }
        } catch (InterruptedException unused) {
            Log.w("Piano_TimeoutThread", formatMessage("run() : Interrupted"));
        }
        AppLog.log("Piano_TimeoutThread", formatMessage("run()_end"));
    }
}
