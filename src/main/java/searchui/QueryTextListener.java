package searchui;

import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import app.util2.AppUtils;

/**
 * Query listener of the search field. Each change becomes the screen's current query: an empty
 * query returns to the history and suggestions, any other one is searched (presenter message 0).
 * Submitting saves the query in the history and hides the keyboard.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final SearchResultActivity activity;

    public QueryTextListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        AppUtils.logVerbose("SearchResultActivity", "onQueryTextChange : " + newText);
        activity.currentQuery = newText;
        SearchResultPresenter presenter = activity.searchPresenter;
        if (TextUtils.isEmpty(newText)) {
            synchronized (activity) {
                activity.appsList.clear();
            }
            activity.isInitialViewVisible = true;
            activity.setInitialViewVisible(true);
            return true;
        }
        activity.isInitialViewVisible = false;
        if (presenter != null && presenter.handler != null) {
            presenter.query = newText;
            presenter.handler.removeMessages(0);
            presenter.handler.sendMessage(Message.obtain(presenter.handler, 0));
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        AppUtils.logVerbose("SearchResultActivity", "onQueryTextSubmit : " + query);
        activity.saveSearchQuery(query);
        activity.hideKeyboard();
        return true;
    }
}
