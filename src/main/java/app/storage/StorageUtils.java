package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Storage helpers: a Room query as a cursor, and the preferences the analytics settings status is
 * kept in.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean copy) {
        return DBUtil.query(database, query, copy, null);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("AnalyticsPrefs", 0);
    }
}
