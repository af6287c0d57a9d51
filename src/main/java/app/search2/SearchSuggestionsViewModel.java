/*
 * Records a chosen search suggestion in a tag-entry content provider, then publishes the choice
 * through LiveData. The constructor creates the five MutableLiveData holders and keeps the
 * application context. selectSuggestion deletes any row with the same tag name, inserts a fresh
 * row, then sets selectedQuery, sets queryApplied to true and sets suggestionsHidden to false.
 * Provider failures are only logged, so the LiveData updates happen whether or not storage
 * succeeds.
 */
package app.search2;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import search.SearchProviderHelper;
import search.TagEntryContract;
import app.util2.AppUtils;

public final class SearchSuggestionsViewModel extends AndroidViewModel {

  public final MutableLiveData suggestions;
  public final MutableLiveData searchHistory;
  public final MutableLiveData queryApplied;
  public final MutableLiveData suggestionsHidden;
  public final MutableLiveData selectedQuery;
  public final Context appContext;

  public SearchSuggestionsViewModel(Application application) {
    super(application);
    suggestions = new MutableLiveData();
    searchHistory = new MutableLiveData();
    queryApplied = new MutableLiveData();
    suggestionsHidden = new MutableLiveData();
    selectedQuery = new MutableLiveData();
    Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel", "init");
    appContext = application.getApplicationContext();
  }

  public final void selectSuggestion(String query) {
    Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel", "setSelectedSuggestionQuery: query: " + query);
    Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel", "updateEntryTagList: query: " + query);
    SearchProviderHelper helper = SearchProviderHelper.getInstance();
    ContentValues values = new ContentValues();
    // The same query string fills this row and serves as the delete selection argument below.
    values.put("tagname", query);
    try {
      Uri uri = TagEntryContract.contentUri;
      // Remove any existing entry for this tag before inserting it again
      helper.delete(uri, "tagname = ?", new String[]{query});
      // With no resolver, the insert is skipped and the log shows "null" as the URI.
      ContentResolver resolver = (ContentResolver) helper.contentResolver;
      AppUtils.logInfo("Piano_SearchProviderOperationHelper",
          "uri : " + String.valueOf(resolver == null ? null : resolver.insert(uri, values)));
    } catch (Exception e) {
      AppUtils.logError("Piano_SearchProviderOperationHelper",
          "can not update search tag. error: " + e.getLocalizedMessage());
    }
    // LiveData.setValue must run on the main thread, so callers of selectSuggestion must be on it
    // too.
    selectedQuery.setValue(query);
    queryApplied.setValue(Boolean.TRUE);
    suggestionsHidden.setValue(Boolean.FALSE);
  }
}
