package app.searchhistory;

import java.lang.ref.WeakReference;

/**
 * Holds the search history list's adapter through a weak reference, so it doesn't keep the
 * adapter alive; the adapter makes one for itself and the saved-query menu listener is handed it.
 * app.tracker.MultiWrapper's kind 27.
 */
public final class SearchHistoryAdapterRef {
    // A weak reference to the adapter.
    public final WeakReference target;

    public SearchHistoryAdapterRef(SearchHistoryAdapter adapter) {
        this.target = new WeakReference(adapter);
    }
}
