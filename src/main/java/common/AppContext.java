package common;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The running application's context, for helpers called without one.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context get() {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            throw new IllegalStateException("no application yet");
        }
        return context;
    }
}
