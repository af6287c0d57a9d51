/*
 * Creates and rebuilds the SQLite search database kept under the app's cache directory, which
 * holds one plain table for saved queries and four FTS4 full-text tables for the preference index,
 * words and tags. onCreate builds the tables and then hands an index-building task to the search
 * provider helper's executor. onUpgrade drops the full-text tables and reruns onCreate, so the
 * index is regenerated from scratch while saved queries are kept.
 */
package search;

import search.SearchIndexBuilder;

import app.util2.AppUtils;

import debug.DebugLog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.concurrent.Executor;

public final class SearchDatabaseHelper extends SQLiteOpenHelper {
    public static SearchDatabaseHelper instance;

    public SearchDatabaseHelper(Context context) {
        // Schema version 1 is passed to SQLiteOpenHelper, which calls onUpgrade when a database
        // with a lower stored version is opened.
        super(context, DebugLog.concat(new StringBuilder().append(context.getCacheDir()), File.separator, "galteto_search.db"), null, 1);
        AppUtils.logVerbose("Piano_SearchDatabaseHelper", "SearchDatabaseHelper galteto_search.db 1");
    }

    /**
     * The four virtual tables are created without IF NOT EXISTS, so this fails if they already
     * exist, which is why onUpgrade drops them first. saved_queries uses IF NOT EXISTS because
     * dropTables leaves it in place.
     */
    public static void bootstrapDatabase(SQLiteDatabase db) {
        if (db != null) {
            AppUtils.logDebug("Piano_SearchDatabaseHelper", "CREATE_INDEX_TABLE");
            db.execSQL("CREATE VIRTUAL TABLE prefs_index USING fts4(title, subtext, path, fragment, depth, valid, menutype, menuid, state, icon, clickid, controlstate, ctrl)");
            AppUtils.logDebug("Piano_SearchDatabaseHelper", "CREATE_SAVED_QUERIES_TABLE");
            db.execSQL("CREATE TABLE IF NOT EXISTS saved_queries(query VARCHAR(64) NOT NULL, timestamp INTEGER)");
            AppUtils.logDebug("Piano_SearchDatabaseHelper", "CREATE_WORD_INDEX_TABLE");
            db.execSQL("CREATE VIRTUAL TABLE word_table USING fts4(wordvalue)");
            AppUtils.logDebug("Piano_SearchDatabaseHelper", "CREATE_TAG_INDEX_TABLE");
            db.execSQL("CREATE VIRTUAL TABLE tag_table USING fts4(tagvalue, title, subtext, path, fragment, depth, valid, menutype, menuid, state, icon, clickid, controlstate, ctrl)");
            AppUtils.logDebug("Piano_SearchDatabaseHelper", "CREATE_SAVED_TAG_TABLE");
            db.execSQL("CREATE VIRTUAL TABLE tag_entry_table USING fts4(tagname)");
        } else {
            AppUtils.logError("Piano_SearchDatabaseHelper", "bootstrapDB db is null");
        }
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "Bootstrapped database");
    }

    /**
     * saved_queries is deliberately not among the dropped tables, so stored queries survive a
     * rebuild.
     */
    public static void dropTables(SQLiteDatabase db) {
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "dropTables");
        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS prefs_index");
            db.execSQL("DROP TABLE IF EXISTS word_table");
            db.execSQL("DROP TABLE IF EXISTS tag_table");
            db.execSQL("DROP TABLE IF EXISTS tag_entry_table");
            return;
        }
        AppUtils.logError("Piano_SearchDatabaseHelper", "dropTables db is null");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "onCreate");
        bootstrapDatabase(db);
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "bootstrapDB");
        SearchProviderHelper helper = SearchProviderHelper.getInstance();
        helper.getClass();
        AppUtils.logVerbose("Piano_SearchProviderOperationHelper", "parseSearchXmlAndInsertToTable start");
        ((Executor) helper.executor).execute(new SearchIndexBuilder(helper));
        AppUtils.logVerbose("Piano_SearchProviderOperationHelper", "parseSearchXmlAndInsertToTable end");
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "startDBInsertIntentService");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppUtils.logInfo("Piano_SearchDatabaseHelper", "onUpgrade");
        if (db != null) {
            dropTables(db);
            onCreate(db);
            return;
        }
        AppUtils.logError("Piano_SearchDatabaseHelper", "onUpgrade db is null");
    }
}
