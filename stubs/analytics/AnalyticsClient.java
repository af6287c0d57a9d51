package analytics;

import android.content.Context;

/**
 * Stands in for the maker's analytics SDK client. The SDK is not part of this build, so no client
 * is ever ready and nothing is logged or sent.
 */
public final class AnalyticsClient {
    public Context context;

    public static boolean isReady(AnalyticsClient client) {
        return false;
    }
}
