package logging;

/**
 * One analytics log kept until it is sent: its id (the log's key when recorded, the row id once
 * read back from the log database), when it happened, its encoded data and its type (1 a device
 * status log, 2 any other).
 */
public final class LogEvent {
    public String id;
    public long timestamp;
    public String data;
    public int type;

    public LogEvent() {
    }

    public LogEvent(String id, long timestamp, String data, int type) {
        this.id = id;
        this.timestamp = timestamp;
        this.data = data;
        this.type = type;
    }
}
