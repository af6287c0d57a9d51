/*
 * Shows a fixed list of search tag suggestions on a screen with a toolbar. onCreate sets the
 * layout and toolbar, hides the soft keyboard, gets the SearchSuggestionsViewModel scoped to this
 * activity and attaches observers to its searchHistory and queryApplied LiveData. It then builds
 * the RecyclerView with an empty SuggestionAdapter. refreshAllSuggestionList writes five sorted
 * tag strings and two false flags into that view model. Because the observers are attached first,
 * they receive these values once the activity is active. Up navigation sends an event and closes
 * the screen.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ActivityResultObserver;
import app.search.SuggestionAdapter;

import cards.CardNewViewHolder;

import app.search2.SearchSuggestionsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

import app.resources2.ViewIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import app.setup.base.PermissionCheckActivity;

import app.util2.AppUtils;

import common.CommonUtil;

import suggestion.cache.SavedSuggestionItem;

public class SearchAllSuggestionActivity extends PermissionCheckActivity {
    /**
     * Evaluates to "Piano_SearchAllSuggestionActivity" and tags the debug and warning logs of this
     * class.
     */
    public final String LOG_TAG = "Piano_"
            + SearchAllSuggestionActivity.class.getSimpleName();

    public RecyclerView suggestionRecyclerView;
    public SuggestionAdapter suggestionAdapter;

    /**
     * Assigned in onCreate before observeViewModel and initializeUI run, since both dereference
     * it.
     */
    public SearchSuggestionsViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_search_all_suggestion);

        Toolbar s = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(s);
        // Hide soft Keyboard when activity starts..
        hideKeyboard();

        // Scoped to this activity, so the provider returns the same instance across configuration
        // changes instead of building a new one.
        viewModel = new ViewModelProvider(this).get(SearchSuggestionsViewModel.class);

        // Needs viewModel assigned first. It also runs before the list is filled, so the values
        // set by refreshAllSuggestionList reach these observers.
        observeViewModel();
        suggestionRecyclerView = findViewById(ViewIds.suggestionRecyclerView);
        // Must follow the findViewById above, because initializeUI sets the layout manager and
        // adapter on suggestionRecyclerView.
        initializeUI();
    }

    private void observeViewModel() {
        AppUtils.logDebug(LOG_TAG, "observeViewModel");
        // Both observers are tied to this activity's lifecycle, so they get updates only while it
        // is active and are removed when it is destroyed; 0 is for the history list and 1 for
        // queryApplied.
        viewModel.searchHistory.observe(this, new ActivityResultObserver(this, 0));

        viewModel.queryApplied.observe(this, new ActivityResultObserver(this, 1));


    }

    private void hideKeyboard() {
        AppUtils.logDebug(LOG_TAG, "hideKeyboard inside");
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // When nothing has focus, a new detached view is used so that getWindowToken still has a
        // receiver.
        if (view == null) {
            view = new View(getApplicationContext());
        }

        try {
            // requireNonNull throws if the input method service is unavailable. The catch turns
            // that, or any failure from hideSoftInputFromWindow, into a warning log instead of a
            // crash.
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            AppUtils.logWarning(LOG_TAG, "hideKeyboard imm is Null");
        }
    }

    private void initializeUI() {
        AppUtils.logDebug(LOG_TAG, "initializeUI");

        // The adapter starts empty and shares the view model; the suggestions arrive through the
        // view model's LiveData, not through this list.
        suggestionAdapter = new SuggestionAdapter(new ArrayList<>(), viewModel, DEFAULT_MODE);
        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        suggestionRecyclerView.setAdapter(suggestionAdapter);

        // Runs after the adapter is attached, so the first data pushed is the full tag list.
        refreshAllSuggestionList(viewModel);

    }

    // Fills the view model with the fixed set of tag suggestions, sorted, and resets its state flags.
    private static void refreshAllSuggestionList(SearchSuggestionsViewModel model) {
        // The context comes from the model, which keeps the method static and free of any
        // reference to the activity.
        Context context = model.appContext;
        SavedSuggestionItem[] items = new SavedSuggestionItem[5];
        items[0] = new SavedSuggestionItem(context.getString(StringIds.search_tag_sound));
        items[1] = new SavedSuggestionItem(context.getString(StringIds.search_tag_call));
        items[2] = new SavedSuggestionItem(context.getString(StringIds.search_tag_earbudstouch));
        items[3] = new SavedSuggestionItem(context.getString(StringIds.search_tag_connectivity));
        items[4] = new SavedSuggestionItem(context.getString(StringIds.search_tag_wearingcomfort));
        // Copied into an ArrayList so the sort works on a separate, resizable list.
        ArrayList<SavedSuggestionItem> suggestionData = new ArrayList<>(Arrays.asList(items));
        // The final order comes only from this comparator; the index order of the array above is
        // not kept.
        Collections.sort(suggestionData, new CardNewViewHolder(4));
        Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel",
                "refreshAllSuggestionList: suggestionData: size: " + suggestionData.size());
        // The flags are set before the list. Any active observer of searchHistory therefore
        // already sees queryApplied and suggestionsHidden as false.
        model.queryApplied.setValue(Boolean.FALSE);
        model.suggestionsHidden.setValue(Boolean.FALSE);
        model.searchHistory.setValue(suggestionData);
    }

    /**
     * Mode passed to the adapter on creation; it is 0.
     */
    public static final int DEFAULT_MODE = 0;

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the event before finish. Returning true tells the framework that up navigation was
        // handled.
        CommonUtil.sendEvent2("SRCH00", "SRCH04", null, null);
        finish();
        return true;
    }
}
