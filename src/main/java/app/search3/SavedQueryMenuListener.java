package app.search3;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import app.loader.LoaderCallbacks;
import app.loader.LoaderManagerImpl;
import app.searchhistory.SearchHistoryAdapterRef;

/**
 * Menu click listener that starts the saved-query loader and passes itself as that loader's
 * callbacks.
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
}
