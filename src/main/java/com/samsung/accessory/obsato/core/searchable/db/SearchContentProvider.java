/*
 * Exposes a SQLite search database through Android's ContentProvider interface, covering five
 * tables: prefs_index, saved_queries, tag_table, word_table and tag_entry_table. A static
 * UriMatcher maps each table's directory URI and its numeric single-row URI to an integer code.
 * query, insert, bulkInsert, delete and update switch on that code to pick a table name, then run
 * the operation through the SearchDatabaseHelper that onCreate builds. Single-row codes add an _id
 * condition through buildIdSelection, and update first rewrites bare column selections through
 * buildPlaceholderSelection. Writes notify observers of the request URI, query registers that URI
 * on its cursors, and many database failures are logged and turned into null, 0 or -1 instead of
 * being thrown.
 */
package com.samsung.accessory.obsato.core.searchable.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import intents.IntentFilterUtil;

import app.util2.AppUtils;

import search.SavedQueriesContract;
import search.TagEntryContract;
import search.WordContract;
import search.SearchDatabaseHelper;
import search.TagContract;
import search.PrefsIndexContract;

public class SearchContentProvider extends ContentProvider {

    /**
     * Filled in by onCreate and used only to reach the ContentResolver for change notifications,
     * so it is null until the framework has called onCreate.
     */
    public Context context;
    /**
     * Shared by every database operation below; each call asks it for a readable or writable
     * database at the time of the operation instead of holding one open here.
     */
    public SearchDatabaseHelper dbHelper;

    /**
     * Codes follow one pattern: the hundreds digit picks the table (1 prefs_index through 5
     * tag_entry_table), a units digit of 0 means the whole table and 1 means one row whose id is
     * the numeric last segment.
     */
    public static final UriMatcher uriMatcher;
    static {
        // NO_MATCH is returned for any URI not registered below, which sends every switch in this
        // class to its default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "prefs_index", 100); // All
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "prefs_index/#", 101); // Single

        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "saved_queries", 200); // All
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "saved_queries/#", 201); // Single

        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "tag_table", 300); // All
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "tag_table/#", 301); // Single

        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "word_table", 400); // All
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "word_table/#", 401); // Single

        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "tag_entry_table", 500); // All
        uriMatcher.addURI("com.samsung.android.SM-R410.searchprovider", "tag_entry_table/#", 501); // Single
    }

    @Override
    public final boolean onCreate() {
        AppUtils.logDebug("Piano_SearchContentProvider", "onCreate");
        // The context and helper must be set here before any other method runs, because every
        // operation dereferences them without a null check.
        this.context = getContext();
        this.dbHelper = new SearchDatabaseHelper(context);
        // Returning true tells the framework the provider loaded; no database work is done at this
        // point.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        // Each table has a directory case that passes the caller's selection through unchanged and
        // a single-row case that also restricts by the id taken from the URI.
        switch (uriMatcher.match(uri)) {
            case 100:
                cursor = queryItems("prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case 101:
                cursor = queryItem(uri, "prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case 200:
                cursor = queryItems("saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case 201:
                cursor = queryItem(uri, "saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case 300:
                cursor = queryItems("tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 301:
                cursor = queryItem(uri, "tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 400:
                cursor = queryItems("word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 401:
                cursor = queryItem(uri, "word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 500:
                cursor = queryItems("tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 501:
                cursor = queryItem(uri, "tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            default:
                // Unknown URIs are thrown to the caller, unlike database errors, which queryItems
                // and queryItem turn into a null cursor.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // A null cursor here means the query threw and was logged, so there is nothing to
        // register.
        if (cursor != null) {
            // Registering the request URI ties the cursor to the notifyChange calls made by
            // insert, bulkInsert, update and delete on that URI.
            cursor.setNotificationUri(context.getContentResolver(), uri);
        }

        return cursor;
    }

    /**
     * Runs a plain table query with no GROUP BY or HAVING; any exception, such as a bad column in
     * the projection or selection, is logged and produces null instead of propagating.
     */
    public final Cursor queryItems(String tableName, String[] projection, String selection, String[] whereArgs, String sortOrder) {
        try {
            return dbHelper.getReadableDatabase().query(tableName, projection, selection, whereArgs,
                    null, null, sortOrder);
        } catch (Exception e) {
            AppUtils.logError("Piano_SearchContentProvider", "Exception queryItems e: " + e.getMessage());
            return null;
        }
    }

    public final Cursor queryItem(Uri uri, String tableName, String[] projection, String selection, String[] whereArgs, String sortOrder) {
        try {
            // ContentUris.parseId reads the last path segment as a long; the "#" pattern in the
            // matcher means only numeric segments reach this point.
            return dbHelper.getReadableDatabase().query(tableName, projection, buildIdSelection(selection,
                    ContentUris.parseId(uri)), whereArgs, null, null, sortOrder);
        } catch (Exception e) {
            AppUtils.logError("Piano_SearchContentProvider", "Exception queryItem e: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final String getType(Uri uri) {
        // Directory codes map to vnd.android.cursor.dir types and single-row codes to
        // vnd.android.cursor.item types, each with the authority and table name as the subtype.
        switch (uriMatcher.match(uri)) {
            case 100:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R410.searchprovider/prefs_index";
            case 101:
                return "vnd.android.cursor.item/com.samsung.android.SM-R410.searchprovider/prefs_index";
            case 200:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R410.searchprovider/saved_queries";
            case 201:
                return "vnd.android.cursor.item/com.samsung.android.SM-R410.searchprovider/saved_queries";
            case 300:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R410.searchprovider/tag_table";
            case 301:
                return "vnd.android.cursor.item/com.samsung.android.SM-R410.searchprovider/tag_table";
            case 400:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R410.searchprovider/word_table";
            case 401:
                return "vnd.android.cursor.item/com.samsung.android.SM-R410.searchprovider/word_table";
            case 500:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R410.searchprovider/tag_entry_table";
            case 501:
                return "vnd.android.cursor.item/com.samsung.android.SM-R410.searchprovider/tag_entry_table";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Uri parse;
        // Only the five directory codes are accepted; a single-row URI such as prefs_index/3 falls
        // to the default and throws.
        switch (uriMatcher.match(uri)) {
            case 100:
                long insert = dbHelper.getWritableDatabase().insert("prefs_index", null, values);
                // SQLiteDatabase.insert returns -1 on failure; rejecting 0 as well means only a
                // positive row id counts as success, and failure is thrown rather than returned as
                // null.
                if (insert <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                // The returned URI is built from the contract class's content URI, not from the
                // request URI, with the new row id appended.
                parse = ContentUris.withAppendedId(PrefsIndexContract.contentUri, Long.valueOf(insert));
                break;
            case 200:
                long insert2 = dbHelper.getWritableDatabase().insert("saved_queries", null, values);
                if (insert2 <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                parse = ContentUris.withAppendedId(SavedQueriesContract.contentUri, Long.valueOf(insert2));
                break;
            case 300:
                long insert3 = dbHelper.getWritableDatabase().insert("tag_table", null, values);
                if (insert3 <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                parse = ContentUris.withAppendedId(TagContract.contentUri, Long.valueOf(insert3));
                break;
            case 400:
                long insert4 = dbHelper.getWritableDatabase().insert("word_table", null, values);
                if (insert4 <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                parse = ContentUris.withAppendedId(WordContract.contentUri, Long.valueOf(insert4));
                break;
            case 500:
                long insert5 = dbHelper.getWritableDatabase().insert("tag_entry_table", null, values);
                if (insert5 <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                parse = ContentUris.withAppendedId(TagEntryContract.contentUri, Long.valueOf(insert5));
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Notification is reached only after a successful insert, because every failure path above
        // throws first.
        context.getContentResolver().notifyChange(uri, null);
        return parse;
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] valuesArr) {
        // Counts rows the database accepted, which can be fewer than valuesArr.length when some
        // inserts return -1.
        int length;
        try {
            // saved_queries (200) and all single-row codes have no case here and reach the
            // default, whose exception the outer catch turns into a return of 0.
            switch (uriMatcher.match(uri)) {
                case 100:
                    length = 0;
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    // All rows of one call share a single transaction, which is committed only if
                    // the loop finishes without throwing.
                    writableDatabase.beginTransaction();
                    try {
                        for (ContentValues contentValues : valuesArr) {
                            // A row that fails with -1 is skipped and not counted, but it does not
                            // stop the loop or undo the rows already inserted.
                            if (writableDatabase
                                    .insert("prefs_index",
                                            null, contentValues) != -1) {
                                ++length;
                            }
                        }
                        // If anything in the loop throws, this line is skipped and endTransaction
                        // in the finally block rolls back every row of the batch, after which the
                        // outer catch returns 0.
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    // Listeners are notified once per batch, and only when at least one row went
                    // in.
                    if (length > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    break;

                case 300:
                    length = 0;
                    SQLiteDatabase writableDatabase2 = dbHelper.getWritableDatabase();
                    // Same transaction pattern as the prefs_index case, applied to tag_table.
                    writableDatabase2.beginTransaction();
                    try {
                        for (ContentValues contentValues : valuesArr) {
                            if (writableDatabase2.insert("tag_table",
                                    null, contentValues) != -1) {
                                ++length;
                            }
                        }
                        writableDatabase2.setTransactionSuccessful();
                    } finally {
                        writableDatabase2.endTransaction();
                    }
                    if (length > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    break;

                case 400:
                    length = 0;
                    SQLiteDatabase writableDatabase3 = dbHelper.getWritableDatabase();
                    // Same transaction pattern, applied to word_table.
                    writableDatabase3.beginTransaction();
                    try {
                        for (ContentValues contentValues : valuesArr) {
                            if (writableDatabase3.insert("word_table",
                                    null, contentValues) != -1) {
                                ++length;
                            }
                        }
                        writableDatabase3.setTransactionSuccessful();
                    } finally {
                        writableDatabase3.endTransaction();
                    }
                    if (length > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    break;

                case 500:
                    length = 0;
                    SQLiteDatabase writableDatabase4 = dbHelper.getWritableDatabase();
                    // Same transaction pattern, applied to tag_entry_table.
                    writableDatabase4.beginTransaction();
                    try {
                        for (ContentValues contentValues : valuesArr) {
                            if (writableDatabase4.insert("tag_entry_table",
                                    null, contentValues) != -1) {
                                ++length;
                            }
                        }
                        writableDatabase4.setTransactionSuccessful();
                    } finally {
                        writableDatabase4.endTransaction();
                    }
                    if (length > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    break;

                default:
                    throw new UnsupportedOperationException();
            }

        } catch (Exception e) {
            AppUtils.logError("Piano_SearchContentProvider", "Exception e: " + e.getMessage());
            return 0;
        }
        return length;
    }

    /**
     * Deletes only rows whose _id equals the URI's last segment and that also match the caller's
     * selection; -1 signals an exception, as distinct from 0 rows deleted.
     */
    public final int deleteItem(Uri uri, String tableName, String selection, String[] selectionArgs) {
        try {
            return dbHelper.getWritableDatabase().delete(tableName,
                    buildIdSelection(selection, ContentUris.parseId(uri)), selectionArgs);
        } catch (Exception e) {
            AppUtils.logError("Piano_SearchContentProvider", "Exception deleteItem e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Passes the caller's selection straight to the database; -1 means the delete threw and was
     * logged.
     */
    public final int deleteItems(String tableName, String selection, String[] selectionArgs) {
        try {
            return  dbHelper.getWritableDatabase().delete(tableName, selection, selectionArgs);
        } catch (Exception e) {
            AppUtils.logError("Piano_SearchContentProvider", "Exception deleteItems e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * A null or empty selection yields only the id test, for example id 12 gives _id = '12';
     * otherwise the id test is appended after IntentFilterUtil.concat(selection, " AND ").
     */
    public static String buildIdSelection(String selection, long id) {
        // The id is formatted from a long, so only digits and an optional minus sign can appear
        // inside the quotes.
        return (TextUtils.isEmpty(selection) ? "" : IntentFilterUtil.concat(selection, " AND ")) + "_id = '" + id + "'";
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int result;
        int matchedId = uriMatcher.match(uri);
        switch (matchedId) {
            case 100:
                result = deleteItems("prefs_index", selection, selectionArgs);
                break;
            case 101:
                result = deleteItem(uri, "prefs_index", selection, selectionArgs);
                break;
            case 200:
                result = deleteItems("saved_queries", selection, selectionArgs);
                break;
            case 201:
                result = deleteItem(uri, "saved_queries", selection, selectionArgs);
                break;
            case 300:
                result = deleteItems("tag_table", selection, selectionArgs);
                break;
            case 301:
                result = deleteItem(uri, "tag_table", selection, selectionArgs);
                break;
            case 400:
                result = deleteItems("word_table", selection, selectionArgs);
                break;
            case 401:
                result = deleteItem(uri, "word_table", selection, selectionArgs);
                break;
            case 500:
                result = deleteItems("tag_entry_table", selection, selectionArgs);
                break;
            case 501:
                result = deleteItem(uri, "tag_entry_table", selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException();
        }

        // A null selection sends a notification even when result is 0 or -1, while a non-null
        // selection notifies only when rows were actually removed.
        if (selection == null || result > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }

        return result;
    }

    /**
     * When the selection has no "?" and args are given, the selection is treated as a column name
     * and expanded into one equality per argument joined by OR; a selection that already holds
     * placeholders, or a null in either argument, is returned unchanged.
     */
    public static String buildPlaceholderSelection(String selection, String[] whereArgs) {
        if (selection != null && whereArgs != null && !selection.contains("?")) {
            StringBuffer buffer = new StringBuffer();
            // Writes one "col = ?  OR  " piece per argument except the last; for selection "word"
            // and three args this produces word = ?  OR  word = ?  OR  word = ?.
            for (int size = 0; size < whereArgs.length - 1; ++size) {
                buffer.append(selection.concat(" = ?  OR  "));
            }
            // This line always adds one placeholder, so an empty whereArgs array still gives a
            // selection with one "?".
            buffer.append(selection.concat(" = ?"));
            AppUtils.logDebug("Piano_SearchContentProvider", "selection = " + buffer + " selectionArgs = ");
            // Each argument is logged separately at verbose level after the debug line that shows
            // the built selection.
            for (String s : whereArgs) {
                AppUtils.logVerbose("Piano_SearchContentProvider", s + " ");
            }
            return buffer.toString();
        }
        return selection;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int result;
        // saved_queries codes 200 and 201 are not listed here, so updates to that table reach the
        // default and throw instead of returning a count.
        switch (uriMatcher.match(uri)) {
            case 100:
            case 300:
            case 400:
            case 500:
                // Expansion runs before the database call, so the placeholder count matches
                // selectionArgs when the caller passed a bare column name.
                String placeholderSelection = buildPlaceholderSelection(selection, selectionArgs);
                try {
                    // Matching the URI again chooses the table inside the try block, so that
                    // database exceptions are caught and turned into -1.
                    switch (uriMatcher.match(uri)) {
                        case 100:
                            result = dbHelper.getWritableDatabase().update("prefs_index", values, placeholderSelection, selectionArgs);
                            break;
                        case 300:
                            result = dbHelper.getWritableDatabase().update("tag_table", values, placeholderSelection, selectionArgs);
                            break;
                        case 400:
                            result = dbHelper.getWritableDatabase().update("word_table", values, placeholderSelection, selectionArgs);
                            break;
                        case 500:
                            result = dbHelper.getWritableDatabase().update("tag_entry_table", values, placeholderSelection, selectionArgs);
                            break;
                        default:
                            result = -1;
                            break;
                    }
                } catch (Exception e) {
                    AppUtils.logError("Piano_SearchContentProvider", "Exception updateItems e: " + e.getMessage());
                    result = -1;
                }

                // Only an update that changed at least one row notifies; 0 and -1 stay silent.
                if (result > 0) {
                    this.context.getContentResolver().notifyChange(uri, null);
                }
                break;

            case 101:
            case 301:
            case 401:
            case 501:
                // The expanded selection is then narrowed by buildIdSelection, so a bare column
                // "tag" with args of length 2 and URI id 5 becomes the OR expression followed by
                // the _id = '5' condition.
                String placeholderSelection2 = buildPlaceholderSelection(selection, selectionArgs);
                try {
                    switch (uriMatcher.match(uri)) {
                        case 101:
                            // parseId is evaluated inside the try block, so a malformed id also
                            // ends up as -1 and is not thrown.
                            result = dbHelper.getWritableDatabase().update("prefs_index", values, buildIdSelection(placeholderSelection2, ContentUris.parseId(uri)), selectionArgs);
                            break;
                        case 301:
                            result = dbHelper.getWritableDatabase().update("tag_table", values, buildIdSelection(placeholderSelection2, ContentUris.parseId(uri)), selectionArgs);
                            break;
                        case 401:
                            result = dbHelper.getWritableDatabase().update("word_table", values, buildIdSelection(placeholderSelection2, ContentUris.parseId(uri)), selectionArgs);
                            break;
                        case 501:
                            result = dbHelper.getWritableDatabase().update("tag_entry_table", values, buildIdSelection(placeholderSelection2, ContentUris.parseId(uri)), selectionArgs);
                            break;
                        default:
                            result = -1;
                            break;
                    }
                } catch (Exception e) {
                    AppUtils.logError("Piano_SearchContentProvider", "Exception updateItem e: " + e.getMessage());
                    result = -1;
                }

                // Same rule as for directory updates: observers hear about the row only when it
                // actually changed.
                if (result > 0) {
                    this.context.getContentResolver().notifyChange(uri, null);
                }
                break;

            default:
                throw new UnsupportedOperationException();
        }

        return result;
    }
}
