/*
 * Singleton exposing the current process name straight from Application.getProcessName.
 */
package app.work;

import android.app.Application;

public final class ProcessNameHelper {
    public static final ProcessNameHelper INSTANCE = new ProcessNameHelper();

    public final String getProcessName() {
        String processName = Application.getProcessName();
        return processName;
    }
}
