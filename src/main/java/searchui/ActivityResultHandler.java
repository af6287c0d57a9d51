package searchui;

import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import java.util.ArrayList;

import app.util2.AppUtils;

/**
 * Results of the two screens the search screen starts. Index 0: the all-tags or history screen,
 * whose result code (101 history, 102 suggestion) and "query" extra go to
 * updateSearchAdapterValue. Index 1: voice input, whose first recognized text becomes the query.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SearchResultActivity activity;
    public final int index;

    public ActivityResultHandler(SearchResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        AppUtils.logInfo("SearchResultActivity", "onActivityResult index : " + index + ", code : " + result.getResultCode());
        if (data == null) {
            return;
        }
        if (index == 0) {
            activity.updateSearchAdapterValue(result.getResultCode(), data.getStringExtra("query"));
            return;
        }
        ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (result.getResultCode() == android.app.Activity.RESULT_OK && texts != null && !texts.isEmpty()
                && activity.searchView != null) {
            activity.searchView.setQuery(texts.get(0), true);
        }
    }
}
