package app.heartbeat;

/**
 * What a heartbeat controller offers: the stored heartbeats drained as one encoded header, and a
 * heartbeat recorded for the current user agent.
 */
public interface HeartBeatApi {
    com.google.android.gms.tasks.Task getStoredHeartbeats();

    void flushHeartbeats();
}
