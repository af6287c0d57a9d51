package searchui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import java.util.List;

import app.util2.AppUtils;

/**
 * Observes the search view model for the search screen. Kind 0: new suggestions refill the
 * suggestion list. Kind 1: true when "open all tags" was picked, which opens the all-tags screen
 * (its result comes back through the first launcher). Kind 2: true when a suggestion was picked,
 * which applies it as a tag query (type 102).
 */
public final class SearchObserver implements Observer<Object> {
    public final SearchResultActivity activity;
    public final int kind;

    public SearchObserver(SearchResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (value != null && activity.suggestionSearchesAdapter != null) {
                    activity.suggestionSearchesAdapter.items.clear();
                    activity.suggestionSearchesAdapter.items.addAll((List) value);
                    activity.suggestionSearchesAdapter.d();
                }
                return;
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    AppUtils.logInfo("SearchResultActivity", "open all tags");
                    activity.intentLauncher.launch(new Intent(activity, SearchAllSuggestionActivity.class));
                }
                return;
            default:
                if (Boolean.TRUE.equals(value)) {
                    Object query = activity.viewModel.selectedQuery.getValue();
                    if (query != null) {
                        activity.updateSearchAdapterValue(102, (String) query);
                    }
                }
        }
    }
}
