/*
 * Loads the saved search queries, newest first, and trims the store to five. load queries all rows
 * ordered by rowId descending. readQueries turns the first five into SuggestionPair entries of
 * query and timestamp, then deletes every remaining row. For example, 8 saved rows give a list of
 * 5 and 3 deletions; 3 rows give 3 and none.
 */
package app.search3;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.selloff.DeviceUtils;
import app.search4.ObservableValue;
import app.util2.AppUtils;
import search.SavedQueriesContract;
import search.SearchProviderHelper;
import suggestion.cache.SuggestionPair;

public final class SavedQueryLoader extends ObservableValue {
    public SavedQueryLoader(Context context) {
        super(context);
    }

    /**
     * Returns an empty list for a null cursor; the caller owns and closes the cursor.
     */
    public static ArrayList readQueries(Cursor cursor) {
        ArrayList queries = new ArrayList();
        if (cursor != null) {
            // Read at most the five newest saved queries
            for (int i = 0; i < 5; i++) {
                // The loop always makes five turns; once rows run out moveToNext stays false, so
                // the extra turns add nothing and the loop below finds no rows.
                if (cursor.moveToNext()) {
                    SuggestionPair wrapper = new SuggestionPair();
                    AppUtils.logDebug("Piano_SavedQueryLoader", cursor.getCount() + " ");
                    String query = cursor.getString(cursor.getColumnIndex("query"));
                    String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                    // Null columns become empty strings, so entries never hold null.
                    if (query == null) {
                        query = "";
                    }
                    if (timestamp == null) {
                        timestamp = "";
                    }
                    wrapper.first = query;
                    wrapper.second = timestamp;
                    queries.add(wrapper);
                    AppUtils.logDebug("Piano_SavedQueryLoader", query + " " + timestamp);
                }
            }
            // Delete every older saved query
            while (cursor.moveToNext()) {
                AppUtils.logDebug("Piano_SavedQueryLoader", cursor.getCount() + " ");
                String query2 = cursor.getString(cursor.getColumnIndex("query"));
                if (query2 == null) {
                    query2 = "";
                }
                try {
                    // Each deletion is its own provider call; a failure is printed and the loop
                    // goes on.
                    SearchProviderHelper.getInstance().delete(SavedQueriesContract.contentUri, "query = ?", new String[]{query2});
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return queries;
    }

    @Override // app.search4.ObservableValue
    public final Object load() {
        Cursor cursor = null;
        try {
            SearchProviderHelper helper = SearchProviderHelper.getInstance();
            AppUtils.logVerbose("Piano_SearchProviderOperationHelper", "getSavedQueryResultCursor");
            cursor = helper.query(SavedQueriesContract.contentUri, SavedQueriesContract.columns, null, null, "rowId DESC");
            return readQueries(cursor);
        } finally {
            // Runs even if readQueries throws, so the cursor is closed on every path.
            DeviceUtils.closeQuietly(cursor);
        }
    }

    @Override // app.search4.ObservableValue
    public final void onValueChanged(Object obj) {
        List list = (List) obj;
    }
}
