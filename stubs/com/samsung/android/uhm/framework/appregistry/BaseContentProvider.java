package com.samsung.android.uhm.framework.appregistry;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/*
 * Stand-in for the wearable manager framework's device registry provider (its
 * framework.appregistry.BaseContentProvider): the wearable manager writes a row in its Device
 * table for the earbuds it sets up, and this plug-in reads and updates it (database.DeviceFilter,
 * DeviceRegistryTask, LastLaunchUpdateTask); its Settings table holds key and value rows
 * (status.AppLog, SDDatabaseUpdater). Without the wearable manager app the plug-in reads the
 * registry under its own authority (app.provider.ProviderUris), which the manifest gives this
 * class. The tables are the URI's last segment, kept in a SQLite database; observers of a table's
 * URI hear each change.
 */
public class BaseContentProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "appregistry.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Device (_id INTEGER PRIMARY KEY AUTOINCREMENT, bt_id TEXT, device_id TEXT,"
                        + " device_name TEXT, alias_name TEXT, device_fixed_name TEXT, model_name TEXT, model_id TEXT,"
                        + " device_type TEXT, package_name TEXT, plugin_name TEXT, type INTEGER DEFAULT 0,"
                        + " profile INTEGER DEFAULT 0, connected INTEGER DEFAULT 0, last_launch INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE Settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyField TEXT, keyValue TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // One version only: nothing to upgrade from.
            }
        };
        return true;
    }

    /** The table a URI names: Device or Settings. */
    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        if (!"Device".equals(table) && !"Settings".equals(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
