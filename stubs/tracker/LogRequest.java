package tracker;

import android.app.Application;
import android.content.Context;

/**
 * Stands in for the analytics SDK's request to send a log: the context, the application and the
 * tracker's configuration with the user's agreement. The SDK is not in this build, so no request
 * is ever ready and nothing is sent.
 */
public final class LogRequest {
    public Context context;
    public Application application;
    public Config config;

    public static boolean isReady(LogRequest request) {
        return false;
    }

    /** The tracker's configuration as the SDK holds it. */
    public static final class Config {
        public Agreement userAgreement;
    }

    /** The user's agreement to sending logs. */
    public interface Agreement {
        boolean isAgreed();
    }
}
