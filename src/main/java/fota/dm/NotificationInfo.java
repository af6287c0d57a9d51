package fota.dm;

/**
 * The one pending server notification the update client keeps (row 1 of the NOTIFICATION
 * table): which app and UI mode it is for, its session and server ids, the operation mode and
 * the job id.
 */
public class NotificationInfo {
    public int appId;
    public int uiMode;
    public String sessionId;
    public String serverId;
    public int opMode;
    public int jobId;
}
