/*
 * Click handler for a search history row. Mode 0 runs the saved query, and any other mode removes
 * it from history. Both modes find the activity the same way, through the adapter's controller
 * holder.
 */
package app.searchhistory;

import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import java.lang.ref.WeakReference;

import common.CommonUtil;
import app.core.TypedHolder;
import app.search3.SavedQueryMenuListener;
import app.util2.AppUtils;

public final class SearchHistoryClickListener implements View.OnClickListener {

    public final int mode;

    public final SearchHistoryAdapter adapter;
    public final String query;

    public SearchHistoryClickListener(SearchHistoryAdapter adapter, String query, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        String str = query;
        SearchHistoryAdapter adapter = this.adapter;
        switch (i) {
            case 0: {
                TypedHolder typedHolder0 = adapter.controller;
                typedHolder0.getClass();
                AppUtils.logDebug("SearchResultActivity", "OnClickSearchHistoryItemClass onClick");
                // first holds a weak reference. When it is present, second is refreshed from it,
                // so once the activity has been collected second becomes null and the click does
                // nothing. With no reference, whatever second already held is used.
                WeakReference<SearchResultActivity> weakReference = (WeakReference<SearchResultActivity>) typedHolder0.first;
                if (weakReference != null) {
                    typedHolder0.second = weakReference.get();
                }
                SearchResultActivity activity = (SearchResultActivity) typedHolder0.second;
                if (activity != null) {
                    // The row's query text goes to the activity unchanged.
                    activity.onHistoryItemClick(str);
                }
                return;
            }
            default: {
                TypedHolder typedHolder1 = adapter.controller;
                typedHolder1.getClass();
                AppUtils.logDebug("SearchResultActivity", "OnClickSearchHistoryItemClass removeFromHistory");
                WeakReference<SearchResultActivity> weakReference2 = (WeakReference<SearchResultActivity>) typedHolder1.first;
                if (weakReference2 != null) {
                    typedHolder1.second = weakReference2.get();
                }
                SearchResultActivity activity = (SearchResultActivity) typedHolder1.second;
                if (activity != null) {
                    AppUtils.logVerbose("SearchResultActivity", "removeFromHistory: inside");
                    SavedQueryMenuListener savedQueryController = activity.searchHistoryHelper;
                    if (savedQueryController != null) {
                        // The query is passed in a bundle under "remove_query" to a loader request
                        // on the history helper.
                        Bundle bundle = new Bundle();
                        bundle.putString("remove_query", str);
                        savedQueryController.menuHandler.createLoader(5, bundle, savedQueryController);
                    } else {
                        // Without a helper, the removal is only logged as a warning.
                        AppUtils.logWarning("SearchResultActivity", "removeFromHistory: mSavedQueryController is NULL");
                    }
                    // The event is sent whenever an activity is found, even when no removal was
                    // requested.
                    CommonUtil.sendEvent2("SRCH0103", "SRCH01", null, null);
                }
                return;
            }
        }
    }
}
