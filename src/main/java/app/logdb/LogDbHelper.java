package app.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.tracker.Marker;

/**
 * The local database of analytics logs waiting to be sent (table logs_v2).
 */
public final class LogDbHelper extends SQLiteOpenHelper implements Marker {
    public LogDbHelper(Context context, int version) {
        super(context, "AnalyticsLogs.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS logs_v2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, logtype TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // One version so far: nothing to migrate.
    }
}
