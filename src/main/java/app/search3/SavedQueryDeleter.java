/*
 * Deletes saved search queries through SearchProviderHelper when loaded: the rows whose query
 * equals the given text, or every row when no query was given. load returns null either way.
 */
package app.search3;

import android.content.Context;
import android.os.RemoteException;

import app.search4.ObservableValue;
import search.SavedQueriesContract;
import search.SearchProviderHelper;

public final class SavedQueryDeleter extends ObservableValue {
    public String query = null;

    public SavedQueryDeleter(Context context) {
        super(context);
    }

    public SavedQueryDeleter(Context context, String str) {
        super(context);
        this.query = str;
    }

    @Override // app.search4.ObservableValue
    public final Object load() {
        try {
            SearchProviderHelper helper = SearchProviderHelper.getInstance();
            String query = this.query;
            String[] selectionArgs = null;
            // Without a query every saved query is deleted
            String selection = query == null ? null : "query = ?";
            if (query != null) {
                selectionArgs = new String[]{query};
            }
            // selection and its argument are both null or both set, so the ? always has its one
            // value.
            helper.delete(SavedQueriesContract.contentUri, selection, selectionArgs);
            return null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // app.search4.ObservableValue
    public final void onValueChanged(Object obj) {
        Void result = (Void) obj;
    }
}
