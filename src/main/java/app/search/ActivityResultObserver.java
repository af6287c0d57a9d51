/*
 * Reacts to observed values for the all-suggestions activity, choosing its branch by the kind
 * number given at construction. Kind 0 takes a list and copies it into the activity's suggestion
 * adapter. Kind 1 takes a Boolean and, when it is non-null, registers a new kind-2 observer on the
 * view model's selectedQuery, with the activity as owner. Any other kind takes the chosen query
 * string, hands it back to the calling screen as the activity result and closes the activity, so
 * kind 2 only acts after a kind-1 value has arrived.
 */
package app.search;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;

import common.CommonUtil;

import app.util2.AppUtils;

import java.util.List;

public final class ActivityResultObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the suggestion list, 1 for the selection flag, and
     * any other value for the chosen query.
     */
    public final int kind;
    public final SearchAllSuggestionActivity activity;

    public ActivityResultObserver(SearchAllSuggestionActivity searchAllSuggestionActivity, int i) {
        this.kind = i;
        this.activity = searchAllSuggestionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SearchAllSuggestionActivity searchAllSuggestionActivity = this.activity;
                AppUtils.logInfo(searchAllSuggestionActivity.LOG_TAG, "observeViewModel: observe suggestions: " + ((List) obj).size());
                SuggestionAdapter suggestionAdapter = searchAllSuggestionActivity.suggestionAdapter;
                // The adapter's list field is final, so its contents are replaced in place;
                // clearing first keeps the old entries from piling up under the new ones.
                suggestionAdapter.items.clear();
                suggestionAdapter.items.addAll((List) obj);
                suggestionAdapter.d();
                return;
            case 1:
                SearchAllSuggestionActivity searchAllSuggestionActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                AppUtils.logInfo(searchAllSuggestionActivity2.LOG_TAG, "observeViewModel: observe query is selected");
                // Any non-null value, false included, attaches a kind-2 observer, and each such
                // value attaches one more.
                if (bool != null) {
                    searchAllSuggestionActivity2.viewModel.selectedQuery.observe(searchAllSuggestionActivity2, new ActivityResultObserver(searchAllSuggestionActivity2, 2));
                    return;
                }
                return;
            default:
                SearchAllSuggestionActivity searchAllSuggestionActivity3 = this.activity;
                String str2 = (String) obj;
                // A null query is ignored and the activity stays open.
                if (str2 != null) {
                    AppUtils.logVerbose(searchAllSuggestionActivity3.LOG_TAG, "updateSearchResultActivity: inside");
                    try {
                        // Lets the catch below compile; the callees may throw it without declaring it.
                        if (false) {
                            throw new ClassNotFoundException();
                        }
                        Intent intent = new Intent(searchAllSuggestionActivity3.getApplicationContext(), SearchResultActivity.class);
                        intent.putExtra("query", str2);
                        // The caller gets result code 102 with the query under the "query" extra;
                        // the result has to be set before finish() for it to be delivered.
                        searchAllSuggestionActivity3.setResult(102, intent);
                        // Records the selection as an event carrying the query before the screen
                        // closes.
                        CommonUtil.sendEvent2("SRCH0402", "SRCH04", null, str2);
                        searchAllSuggestionActivity3.finish();
                        AppUtils.logVerbose(searchAllSuggestionActivity3.LOG_TAG, "finish()");
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
