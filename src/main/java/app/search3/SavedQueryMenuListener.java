package app.search3;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.loader.LoaderCallbacks;
import app.loader.LoaderManagerImpl;
import app.searchhistory.SearchHistoryAdapter;
import app.searchhistory.SearchHistoryAdapterRef;
import app.task.Loader;

/**
 * Menu click listener that starts the saved-query loader and passes itself as that loader's
 * callbacks: the saved queries (loader 4) fill the search history list, and after a save or
 * delete (loaders 2, 3, 5) that loader is dropped and the list loaded again.
 */
public final class SavedQueryMenuListener implements LoaderCallbacks, MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final LoaderManagerImpl menuHandler;
    public final SearchHistoryAdapterRef resultHandler;

    public SavedQueryMenuListener(Context context, LoaderManagerImpl menuHandler, SearchHistoryAdapterRef resultHandler) {
        this.context = context;
        this.menuHandler = menuHandler;
        this.resultHandler = resultHandler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only item id 1000 is handled. Returning false leaves every other item to other handlers.
        if (item.getItemId() != 1000) {
            return false;
        }
        Bundle args = new Bundle();
        // Starts loader id 3 with an empty argument bundle.
        menuHandler.createLoader(3, args, this);
        return true;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        if (loader.id != 4) {
            // Dropped, so it does not run again when the screen starts again.
            menuHandler.setStatusCode(loader.id);
            menuHandler.createLoader(4, null, this);
            return;
        }
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) resultHandler.target.get();
        if (adapter != null) {
            adapter.items = (List) data;
            adapter.d();
            // The recent searches show only while the screen shows its initial view.
            SearchResultActivity activity = (SearchResultActivity) ((WeakReference) adapter.controller.first).get();
            if (activity != null) {
                activity.setHistoryViewVisible(activity.isHistoryViewVisible && !adapter.items.isEmpty());
            }
        }
    }
}
