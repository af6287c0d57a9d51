/*
 * Process helpers: the name of the thread that first loads this class, a fixed log tag, and a test
 * for whether the current process is named after the package.
 */
package app.session;

import android.app.Application;
import android.content.Context;

public abstract class ProcessUtil {
    public static final String threadName;
    public static final String tag;

    static {
        Thread currentThread = Thread.currentThread();
        // Captured once, during class initialization, from whichever thread triggers it.
        threadName = currentThread.getName();
        tag = "MultiProcessContext";
    }

    public static final boolean isMainProcess(Context context) {
        // On Android the default process is named after the package, so a process declared with
        // another name returns false.
        return context.getPackageName().equals(Application.getProcessName());
    }
}
