package dblog;

/**
 * The log tag of the event store's database code.
 */
public final class DatabaseLog {
    public final String tag;

    public DatabaseLog(String tag) {
        this.tag = tag;
    }
}
