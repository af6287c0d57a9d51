package applog;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Stands in for the analytics SDK's log sender for one application, mode and configuration. The
 * SDK is not in this build, so nothing is sent.
 */
public final class AppLog {
    private AppLog() {
    }

    public static AppLog obtain(Application application, int mode, Object config) {
        return new AppLog();
    }

    /** Would send the log's fields; the SDK is not here, so none go out. */
    public void send(Map log) {
        Log.d("Piano_AppLog", "send() : analytics SDK not in this build");
    }
}
