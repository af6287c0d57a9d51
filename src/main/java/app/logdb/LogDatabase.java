package app.logdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.logtype.LogTypes;

import logging.LogEvent;

/**
 * The analytics logs kept on the phone until they are sent (TypedHolder's kind 26): opening it
 * makes sure table logs_v2 is there and purges the rows stamped at or below 5; insertLog adds one
 * event.
 */
public final class LogDatabase {
    public final LogDbHelper helper;

    public LogDatabase(Context context) {
        // Creates the table if it is missing, then purges rows with a timestamp at or below 5.
        this.helper = new LogDbHelper(context, 1);
        this.helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS logs_v2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, logtype TEXT, data TEXT)");
        deleteLogsBefore(5L);
    }

    private void deleteLogsBefore(long timestamp) {
        this.helper.getWritableDatabase().delete("logs_v2", "timestamp <= ?", new String[]{String.valueOf(timestamp)});
    }

    /**
     * logtype stores the name of the numeric type; only "dvc" reads back as 1, every other name
     * as 2.
     */
    public final void insertLog(LogEvent logEvent) {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(logEvent.timestamp));
        contentValues.put("data", logEvent.data);
        contentValues.put("logtype", LogTypes.nameOf(logEvent.type));
        writableDatabase.insert("logs_v2", null, contentValues);
    }
}
