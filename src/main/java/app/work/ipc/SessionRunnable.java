/*
 * Computes a prefixed SessionHandler log tag when the class loads and discards it.
 */
package app.work.ipc;

import androidx.work.Logger;

public final class SessionRunnable implements Runnable {
    static {
        Logger.tagWithPrefix("SessionHandler");
    }

    // Always fails with a NullPointerException.
    @Override
    public final void run() {
        throw null;
    }
}
