package app.searchhistory;

import java.lang.ref.WeakReference;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

/**
 * Links the search history list to its search screen: the rows' clicks (SearchHistoryClickListener)
 * reach the activity through a weak reference, so the list doesn't keep the activity alive.
 * app.core.TypedHolder's kind 23.
 */
public final class SearchHistoryController {
    // A weak reference to the search screen.
    public final WeakReference first;
    // The screen as last read from first, by the click listener.
    public Object second;

    public SearchHistoryController(SearchResultActivity searchResultActivity) {
        this.first = new WeakReference(searchResultActivity);
    }
}
