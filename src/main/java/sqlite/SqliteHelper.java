package sqlite;

import android.database.Cursor;

import dblog.DatabaseLog;
import function.ValueFunction;

/**
 * Cursor handling of the event store: a query's cursor is read by a function and always closed.
 */
public final class SqliteHelper {
    public static final DatabaseLog LOG = new DatabaseLog("SQLiteEventStore");

    private SqliteHelper() {
    }

    public static Object withCursor(Cursor cursor, ValueFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
