/*
 * Immutable holder pairing a notification channel key with a request id and its ClientResult.
 */
package app.connect;

import api.ClientResult;

public final class ConnectionRecord {
    public final NotificationChannel2 key;
    public final ClientResult result;
    public final int requestId;

    public ConnectionRecord(DefaultNotificationChannel key, int requestId, ClientResult result) {
        this.key = key;
        this.requestId = requestId;
        this.result = result;
    }
}
