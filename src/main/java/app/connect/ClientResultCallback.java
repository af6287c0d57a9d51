/*
 * Turns the outcome of a finished task into a StatsEvent and posts it as message 18 on the
 * ApiManager's handler. The callback holds the manager, an API index and key, and two timing
 * values fixed at construction. onComplete looks up the ApiEntry for the key in the manager's
 * clients map and reports nothing when the manager is inactive or no ApiClient is registered under
 * that key. Success, cancellation and failure are each mapped to a status code and an
 * additional-data value before the event is built.
 */
package app.connect;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;

import common.ApiClient;
import common.Diagnostics;
import common.StatsEvent;

import com.google.android.gms.common.ConnectionResult;

import tasks.CompletionListener;

/**
 * Adapts a {@link CompletionListener} to the remote client: on completion it emits a
 * {@link StatsEvent} back through the {@link ApiManager} handler, with timing data when a
 * positive start value was given.
 */
public final class ClientResultCallback implements CompletionListener {
    public final int apiIndex;
    public final ApiKey apiKey;
    public final ApiManager client;
    /**
     * Subtracted from SystemClock.elapsedRealtime() at completion, so it must come from that same
     * clock.
     */
    public final long startElapsed;
    /**
     * Its sign alone decides whether timing is reported; a positive value is also put into the
     * event as its duration field.
     */
    public final long timeoutMillis;

    public ClientResultCallback(ApiManager apiManager, int i, ApiKey apiKey, long j, long elapsedRealtime) {
        this.client = apiManager;
        this.apiIndex = i;
        this.apiKey = apiKey;
        this.timeoutMillis = j;
        this.startElapsed = elapsedRealtime;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // Returns before any lookup when the manager is not active, so no event is queued.
        if (!this.client.isActive()) {
            return;
        }
        Diagnostics.getInstance().getClass();
        ApiEntry entry = (ApiEntry) this.client.clients.get(this.apiKey);
        if (entry == null) {
            return;
        }
        ApiClient client = entry.client;
        // instanceof is also false for null, so an entry without a client is skipped as well.
        if (!(client instanceof ApiClient)) {
            return;
        }
        // Only a positive timeoutMillis turns timing on; zero or a negative value gives duration
        // 0, time 0 and elapsed -1.
        boolean measureDuration = this.timeoutMillis > 0;
        int clientVersion = client.index;
        int statusCode;
        int additionalData;
        long durationMillis;
        long timeMillis;
        int elapsedTime;

        if (task.isSuccessful()) {
            additionalData = 0;
            statusCode = 0;
        } else {
            // Cancellation is checked before the exception, so a cancelled task reports 100 with
            // additional data -1.
            if (task.cancelled) {
                statusCode = 100;
                additionalData = -1;
            } else {
                Exception e = task.getException();
                if (e instanceof ApiException) {
                    Status status = ((ApiException) e).status;
                    statusCode = status.C;
                    ConnectionResult connectionResult = status.F;
                    // A Status without a ConnectionResult reports -1 as additional data.
                    additionalData = connectionResult == null ? -1 : connectionResult.errorCode;
                } else {
                    // Any other exception type, and a null exception, reports 101.
                    statusCode = 101;
                    additionalData = -1;
                }
            }
        }
        if (measureDuration) {
            durationMillis = this.timeoutMillis;
            timeMillis = System.currentTimeMillis();
        } else {
            durationMillis = 0;
            timeMillis = 0;
        }
        if (measureDuration) {
            // Example: startElapsed 1000 and a current elapsedRealtime of 1250 give 250; the long
            // difference is narrowed to int.
            elapsedTime = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
        } else {
            elapsedTime = -1;
        }
        StatsEvent event = new StatsEvent(this.apiIndex, statusCode, additionalData, durationMillis, timeMillis, null, null, clientVersion, elapsedTime);
        Handler handler = this.client.handler;
        // The event is handed to the manager's handler, so it is processed on that handler's
        // thread rather than inside this callback.
        handler.sendMessage(handler.obtainMessage(18, new ResultMessage(event, 0, 5000, 100)));
    }
}
