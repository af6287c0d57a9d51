package common;

import android.util.Log;

import register.AgreementCallback;

/**
 * Stands in for the analytics SDK's task that sends a user's agreement to the SDK's server. No
 * server is configured in this build, so the task only logs that nothing was sent.
 */
public final class AgreementTask implements Runnable {
    public final String trackingId;
    public final String key;
    public final long timestamp;
    public final AgreementCallback callback;

    public AgreementTask(String trackingId, String key, long timestamp, AgreementCallback callback) {
        this.trackingId = trackingId;
        this.key = key;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.i("AgreementTask", "no analytics server, agreement not sent : " + key);
    }
}
