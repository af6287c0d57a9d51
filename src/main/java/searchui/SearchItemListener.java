package searchui;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.util2.AppUtils;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

/**
 * Hears the search results' item touches and picks for the search screen: a touch hides the
 * keyboard, a picked item's title is saved to the search history. It keeps only a weak reference
 * to the presenter. app.core.MultiHelper's kind 27.
 */
public final class SearchItemListener {
    // A weak reference to the presenter.
    public final WeakReference primary;
    // The presenter as last read from primary; null once it has been collected.
    public Object secondary;

    public SearchItemListener(SearchResultPresenter searchPresenter) {
        this.primary = new WeakReference(searchPresenter);
    }

    public final void saveSearchQuery(String str) {
        AppUtils.logInfo("Piano_SearchResultPresenter", "saveSearchQuery: query: " + str);
        // Only a weak reference to the presenter is kept. When it has been collected, secondary
        // becomes null and the query is not saved.
        Reference reference = (WeakReference) this.primary;
        if (reference != null) {
            this.secondary = (SearchResultPresenter) reference.get();
        }
        SearchResultPresenter searchPresenter = (SearchResultPresenter) this.secondary;
        if (searchPresenter != null) {
            searchPresenter.getClass();
            AppUtils.logInfo("Piano_SearchResultPresenter", "saveSearchQuery: SAVE HISTORY QUERY: " + str);
            SearchResultView searchView = searchPresenter.view;
            if (searchView != null) {
                ((SearchResultActivity) searchView).saveSearchQuery(str);
            }
        }
    }

    public final void onSearchTouch() {
        AppUtils.logInfo("Piano_SearchResultPresenter", "onTouchListener: ");
        // Same weak-reference refresh as saveSearchQuery; nothing happens once the presenter is
        // gone.
        Reference reference = (WeakReference) this.primary;
        if (reference != null) {
            this.secondary = (SearchResultPresenter) reference.get();
        }
        SearchResultPresenter searchPresenter = (SearchResultPresenter) this.secondary;
        if (searchPresenter != null) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) searchPresenter.view;
            searchResultActivity.getClass();
            AppUtils.logVerbose("SearchResultActivity", "onTouchListenerFromPresenter hide keyboard");
            searchResultActivity.hideKeyboard();
        }
    }
}
