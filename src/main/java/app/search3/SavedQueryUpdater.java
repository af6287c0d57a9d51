/*
 * Saves one search query with the current time: load stores a SuggestionPair of the query and
 * System.currentTimeMillis as a decimal string through SearchProviderHelper, and returns null.
 */
package app.search3;

import android.content.Context;
import android.os.RemoteException;

import app.search4.ObservableValue;
import app.util2.AppUtils;
import search.SearchProviderHelper;
import suggestion.cache.SuggestionPair;

public final class SavedQueryUpdater extends ObservableValue {
    public final String query;

    public SavedQueryUpdater(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    public final Object load() {
        long currentTimeMillis = System.currentTimeMillis();
        SuggestionPair wrapper = new SuggestionPair();
        wrapper.first = this.query;
        wrapper.second = String.valueOf(currentTimeMillis);
        try {
            SearchProviderHelper.getInstance().insertSavedQuery(wrapper);
        } catch (RemoteException e) {
            // A failed insert is only logged; load still returns null.
            AppUtils.logError("ye.c", "Cannot update saved Search queries" + e);
        }
        return null;
    }

    @Override
    public final void onValueChanged(Object obj) {
        Void result = (Void) obj;
    }
}
