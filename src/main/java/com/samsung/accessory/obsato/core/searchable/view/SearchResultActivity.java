/*
 * Hosts the search screen: a search bar placed inside the toolbar, cards of recent and suggested
 * searches, and a results list grouped by category. Queries come from intents, history taps and
 * suggestion taps, and each is sent into the search view with setQuery and submit set to true,
 * which reaches the QueryTextListener. Category results are merged into one shared list by
 * updateAppsView. A suggestions view model carries suggestion lists and flags to observers
 * registered in onCreate, and history loads go through the history helper's loaders. The screen
 * switches between an initial cards view and a results view, and back presses step from results to
 * the initial view before leaving.
 */
package com.samsung.accessory.obsato.core.searchable.view;

import searchui.ActivityResultHandler;
import searchui.AppItem;
import searchui.AppBarOffsetListener;
import searchui.CloseTouchListener;
import searchui.ParentAdapter;
import searchui.QueryTextListener;
import searchui.SearchClickListener;
import searchui.SearchObserver;
import searchui.SearchResultPresenter;
import searchui.SearchResultView;
import searchui.VoiceClickListener;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SeslSearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;

import com.samsung.accessory.obsato.R;

import sorting.ItemComparator;

import app.searchhistory.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.core.TypedHolder;
import app.loader.LoaderManagerImpl;
import androidx.lifecycle.ViewModelProvider;

import common.CommonUtil;

import app.resources2.ColorIds;
import app.resources2.Layout2;
import app.resources2.Menu2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import navigation.ComposeUtils;

import app.selloff.DeviceUtils;
import platform.MultiWindowUtil;

import app.search3.SavedQueryMenuListener;

import settings.item.SettingsItem;

import app.search4.SearchUtil;

import app.search.SearchSuggestionAdapter;

import suggestiondata.SuggestionDataManager;

import touch.SearchTouchListener;

import app.util2.AppUtils;

import app.search2.SearchSuggestionsViewModel;

import intents.IntentFilterUtil;

import app.setup.base.PermissionCheckActivity;

public class SearchResultActivity extends PermissionCheckActivity implements SearchResultView {
    public AppBarLayout appBarLayout;
    public SeslSearchView searchView;
    public TextView clearHistoryText;
    public CardView recentSearchesCard;
    public CardView suggestionSearchesCard;
    public RelativeLayout progressLayout;
    public ParentAdapter parentAdapter;
    public SearchHistoryAdapter recentSearchesAdapter;
    public SearchSuggestionAdapter suggestionSearchesAdapter;
    public SavedQueryMenuListener searchHistoryHelper;
    public RelativeLayout noResultsLayout;
    public String currentQuery;
    public TypedHolder presenter;
    public RecyclerView parentRecyclerView;
    public RecyclerView recentSearchesRecyclerView;
    public RecyclerView suggestionSearchesRecyclerView;
    /**
     * Shared result list that holds at most one entry per category index after updateAppsView; the
     * same list object is passed to ParentAdapter when that adapter is created.
     */
    public final List<AppItem> appsList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Static pointer to the live activity, set in onCreate and cleared in onDestroy so a destroyed
     * screen is not left reachable through it.
     */
    public static SearchResultActivity instance;
    public Toolbar toolbar;
    public CoordinatorLayout searchLayout;
    /**
     * Starts true so the first onResume does not clear focus; onResume sets it false and
     * onUserLeaveHint sets it true again.
     */
    public boolean onPauseCalled = true;
    /**
     * Tracks whether the initial cards view is shown; the back handler reads it to choose between
     * resetting the screen and leaving it.
     */
    public boolean isInitialViewVisible = true;
    public boolean isHistoryViewVisible = true;
    /**
     * Computed once per instance from the vendor platform check and a multi-window version check;
     * it gates the voice input setup in initViews.
     */
    public final boolean semPlatformSupported = DeviceUtils.isVendorPlatform() && MultiWindowUtil.isVersionSupported(null, 160000);
    public SearchResultPresenter searchPresenter;
    public TextView matchedQueryView;
    public final ActivityResultLauncher intentLauncher;
    public final ActivityResultLauncher secondIntentLauncher;
    public SearchSuggestionsViewModel viewModel;


    /**
     * Both launchers are registered in the constructor because AndroidX requires result
     * registration before the activity reaches STARTED. The two registrations differ only in the 0
     * or 1 given to ActivityResultHandler.
     */
    public SearchResultActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.intentLauncher = this.registerForActivityResult(contract, new ActivityResultHandler(this, 0));

        ActivityResultContracts.StartActivityForResult contract_second = new ActivityResultContracts.StartActivityForResult();
        this.secondIntentLauncher = this.registerForActivityResult(contract_second, new ActivityResultHandler(this, 1));
    }

    /**
     * Runs from onNewIntent and again on every onResume with getIntent(), so the latest intent is
     * handled each time the screen resumes. Null intents and unknown actions are ignored.
     */
    public final void handleIntent(Intent intent) {
        AppUtils.logInfo("SearchResultActivity", "handleIntent : " + intent);
        if (intent == null) {return;}
        // Both search actions submit the query extra through the search view with submit true, so
        // it goes through the same listener as a typed query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchView.setQuery(query, true);
            AppUtils.logInfo("SearchResultActivity", "query: " + query);
        } else if ("com.samsung.android.intent.action.SEARCH".equals(intent.getAction())) {
            AppUtils.logVerbose("SearchResultActivity", "QUICK_SEARCH_IN_APP_INTENT");
            String query = intent.getStringExtra(SearchManager.QUERY);
            AppUtils.logVerbose("SearchResultActivity", "query : " + query);
            searchView.setQuery(query, true);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            AppUtils.logVerbose("SearchResultActivity", "QUICK_SEARCH_VIEW_CLICK_ACTION_INTENT");
            // A view action skips the search box and opens a single item directly.
            startQuickSearch(intent);
        }
    }

    /**
     * Expects the string extra intent_extra_data_key to hold a JSON object for one settings item.
     * The object is parsed into a SettingsItem and opened with the application context, and then
     * this activity finishes. On malformed JSON the stack trace is printed and the activity stays
     * on the search screen.
     */
    private void startQuickSearch(Intent intent){
        AppUtils.logVerbose("SearchResultActivity", "startQuickSearch");
        AppUtils.logVerbose("SearchResultActivity", "intent : " + intent);
        String intentExtraDataKey = intent.getStringExtra("intent_extra_data_key");
        try {
            JSONObject jsonObject = new JSONObject(intentExtraDataKey);
            AppUtils.logVerbose("SearchResultActivity", "jsonObject : " + jsonObject);
            SettingsItem settingsItem = SearchUtil.parseSearchItem(jsonObject);
            ComposeUtils.openSearchItem(this.getApplicationContext(), settingsItem, true);
            this.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard from the focused view. When nothing has focus, a new unattached View
     * is used so the call still has a view to take a window token from. Any exception, including
     * the one requireNonNull throws for a missing input manager, is logged rather than passed on.
     */
    public final void hideKeyboard() {
        AppUtils.logVerbose("SearchResultActivity", "hideKeyboard inside");
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (null == view) {
            view = new View(this);
        }
        try {
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            AppUtils.logError("SearchResultActivity", "hideKeyboard imm is Null");
        }
    }

    public final void setHistoryViewVisible(boolean flag) {
        AppUtils.logInfo("SearchResultActivity", "isHistoryViewVisible: flag: " + flag);
        this.recentSearchesCard.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * With true, the recent and suggestion cards are shown, and the matched-query text, results
     * list and no-results view are hidden. With false, both cards are hidden and the results list
     * is shown. The progress view is hidden in both cases. This method updates
     * isHistoryViewVisible but leaves isInitialViewVisible to callers such as the back handler.
     */
    public final void setInitialViewVisible(boolean flag) {
        AppUtils.logInfo("SearchResultActivity", "isInitialViewVisible: flag: " + flag);
        setHistoryViewVisible(flag);
        this.isHistoryViewVisible = flag;
        if (flag) {
            matchedQueryView.setVisibility(View.GONE);
            suggestionSearchesCard.setVisibility(View.VISIBLE);
            parentRecyclerView.setVisibility(View.GONE);
            noResultsLayout.setVisibility(View.GONE);
        } else {
            suggestionSearchesCard.setVisibility(View.GONE);
            parentRecyclerView.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.GONE);
    }


    /**
     * Replays a tapped history entry by submitting it through the search view, and sends event
     * SRCH0102. When there is no search view, only an error is logged.
     */
    public final void onHistoryItemClick(String query) {
        AppUtils.logInfo("SearchResultActivity", "onClick of history item: " + query);
        AppUtils.logVerbose("SearchResultActivity", "searchView : " + searchView);
        if (searchView != null) {
            searchView.setQuery(query, true);
            CommonUtil.sendEvent2("SRCH0102", "SRCH01", null, null);
        } else {
            AppUtils.logError("SearchResultActivity", "onClick: SearchView is null");
        }
    }


    /**
     * Passes a non-empty query to loader id 2 of the history helper, in a bundle under the key
     * remove_query. An empty or null query, or a helper that has not been created yet, is only
     * logged.
     */
    public final void saveSearchQuery(String query) {
        AppUtils.logDebug("SearchResultActivity", "saveSearchQuery query: " + query);
        if (!TextUtils.isEmpty(query) && searchHistoryHelper != null) {
            Bundle bundle = new Bundle();
            bundle.putString("remove_query", query);
            searchHistoryHelper.menuHandler.createLoader(2, bundle, searchHistoryHelper);
        } else {
            AppUtils.logWarning("SearchResultActivity", "saveSearchQuery query not got saved due to some issue");
        }
    }


    /**
     * Binds the layout views. Then, only when the toolbar exists, it inflates the search view into
     * the toolbar and sets up colors, voice input, listeners, the hint, clear-history and app bar
     * offset handling. Without a toolbar, searchView stays null and none of that setup runs.
     */
    private void initViews() {
        AppUtils.logVerbose("SearchResultActivity", "inside initViews");
        this.searchLayout = (CoordinatorLayout) this.findViewById(ViewIds.search_layout);
        this.matchedQueryView = (TextView) this.findViewById(ViewIds.matched_query);
        this.parentRecyclerView = (RecyclerView) this.findViewById(ViewIds.parent_recycler_view);
        this.recentSearchesRecyclerView = (RecyclerView) this.findViewById(ViewIds.recent_searches_recycler_view);
        this.recentSearchesCard = (CardView) this.findViewById(ViewIds.recent_searches_layout);
        this.suggestionSearchesRecyclerView = (RecyclerView) this.findViewById(ViewIds.suggestion_searches_recycler_view);
        this.suggestionSearchesCard = (CardView) this.findViewById(ViewIds.suggestion_searches_layout);
        this.progressLayout = (RelativeLayout) this.findViewById(ViewIds.progress_layout);
        this.noResultsLayout = (RelativeLayout) this.findViewById(ViewIds.no_results_found);
        this.clearHistoryText = (TextView) this.findViewById(ViewIds.recent_searches_text_clear);
        this.toolbar = this.findViewById(ViewIds.toolbar);
        this.appBarLayout = this.findViewById(ViewIds.app_bar);

        // These start hidden so the screen opens on the initial cards.
        this.noResultsLayout.setVisibility(View.GONE);
        matchedQueryView.setVisibility(View.GONE);
        this.searchLayout.setOnTouchListener(new SearchTouchListener(1, this));

        SearchManager searchManager = (SearchManager) this.getSystemService(SEARCH_SERVICE);
        if (this.toolbar != null) {
            this.searchView = (SeslSearchView) LayoutInflater.from(this).inflate(Layout2.searchable_search_view, null);
            // A value of -1 is MATCH_PARENT, so the search view fills the toolbar in both
            // directions.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            this.toolbar.addView(this.searchView, params);
            this.setSupportActionBar(this.toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                Drawable toolbarDrawable = this.getDrawable(ColorIds.color_background);
                actionBar.setBackgroundDrawable(toolbarDrawable);
            }

            // Expands the search view at once so the text field is shown without a tap.
            this.searchView.onActionViewExpanded();
            if (searchManager != null) {
                // Searchable info is looked up for this activity's own component. When none is
                // declared, the view is used without it and only an error is logged.
                SearchableInfo searchableInfo = searchManager.getSearchableInfo(this.getComponentName());
                if (searchableInfo != null) {
                    this.searchView.setSearchableInfo(searchableInfo);
                } else {
                    AppUtils.logError("SearchResultActivity", "SearchableInfo is Null");
                }
            } else {
                AppUtils.logError("SearchResultActivity", "searchManager is Null");
            }

            // Text, hint, back, close and voice icons are all tinted; the icons use SRC_IN so they
            // take the item text color.
            EditText searchText = this.searchView.findViewById(R.id.search_src_text);
            searchText.setTextColor(this.getResources().getColor(ColorIds.search_item_text_color));
            searchText.setHintTextColor(this.getResources().getColor(ColorIds.search_hint_color));
            ImageView backButton = this.searchView.findViewById(R.id.search_back_btn);
            backButton.setColorFilter(this.getResources().getColor(ColorIds.search_item_text_color), PorterDuff.Mode.SRC_IN);
            ImageView closeButton = this.searchView.findViewById(R.id.search_close_btn);
            closeButton.setColorFilter(this.getResources().getColor(ColorIds.search_item_text_color), PorterDuff.Mode.SRC_IN);
            closeButton.setOnTouchListener(new CloseTouchListener());
            ImageView button = this.searchView.findViewById(R.id.search_voice_btn);
            button.setColorFilter(this.getResources().getColor(ColorIds.search_item_text_color), PorterDuff.Mode.SRC_IN);
            // Voice input (SVI) is only tried on newer SEP platforms or on Chinese models
            boolean isSviEnabled;
            if (semPlatformSupported || "China".equals(DeviceUtils.getSystemProperty("ro.csc.country_code"))) {
                boolean sviSupported;
                // Below the minimum version returned here, voice stays off and the search view is
                // not touched. Otherwise the view's flag is set true, and each failed check turns
                // it false: a package version under the threshold, an unsupported locale, or any
                // exception while reading the package. The final flag value becomes sviSupported.
                if (com.bumptech.glide.c_2.F() < 110100) {
                    Log.w("SearchView", "seslSetSviEnabled: SEP Version is not supported");
                    sviSupported = false;
                } else {
                    this.searchView.K0 = true;
                    try {
                        PackageInfo packageInfo = this.searchView.getContext().getPackageManager().getPackageInfo(SeslSearchView.Q0, 0);
                        // A missing package info counts as version -1, which is always below the
                        // threshold.
                        if ((packageInfo != null ? PackageInfoCompat.getLongVersionCode(packageInfo) : -1L) < 220002001L) {
                            Log.w("SearchView", "seslSetSviEnabled: not supported SVI version");
                            this.searchView.K0 = false;
                        }
                        if (!this.searchView.o()) {
                            Log.w("SearchView", "seslSetSviEnabled: not supported system locale");
                            this.searchView.K0 = false;
                        }
                    } catch (Exception e) {
                        Log.w("SearchView", "Exception " + e);
                        this.searchView.K0 = false;
                    }
                    // The posted runnable runs later on the UI thread, after sviSupported has
                    // already been read on the next line.
                    this.searchView.post(new androidx.activity.d_2(4, this.searchView));
                    sviSupported = this.searchView.K0;
                }
                isSviEnabled = sviSupported;
            } else {
                isSviEnabled = false;
            }
            AppUtils.logVerbose("SearchResultActivity", "sviEnabled: " + isSviEnabled);
            // Computed only for logging; the voice decision above makes its own country check.
            boolean isCHNModel = "China".equals(DeviceUtils.getSystemProperty("ro.csc.country_code"));
            AppUtils.logVerbose("SearchResultActivity", "isCHNModel: " + isCHNModel);
            // The voice button listener receives the voice result, so its click behavior follows
            // the checks above.
            button.setOnClickListener(new VoiceClickListener(0, this, isSviEnabled));
            this.searchView.b0.setOnClickListener(new SearchClickListener(this));
            ImageView iconView = this.searchView.b0;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }

            // A product model containing the checked prefix makes voice input show even on tablet
            // or foldable devices.
            String productModel = DeviceUtils.getSystemProperty("ro.product.model");
            boolean isS25Model;
            if (productModel != null && productModel.contains("SM-S93")) {
                AppUtils.logInfo("SearchUtil", "isS25Model : ".concat(productModel));
                isS25Model = true;
            } else {
                isS25Model = false;
            }
            // By operator precedence this reads as: model match, OR (not tablet AND not foldable).
            // Visibility is changed only when voice should hide or the query is empty. A tablet
            // without the model match hides the button, a phone with an empty query shows it, and
            // a phone whose query already has text is left as it was.
            boolean showVoiceInput = isS25Model || !DeviceUtils.isTablet() && !DeviceUtils.isFoldable();
            if (!showVoiceInput || TextUtils.isEmpty(this.searchView.getQuery())) {
                View voiceButtonView = this.searchView.findViewById(R.id.search_voice_btn);
                if (voiceButtonView != null) {
                    voiceButtonView.setVisibility(showVoiceInput ? View.VISIBLE : View.GONE);
                }
            }

            this.searchView.setQueryHint(this.getResources().getString(StringIds.search_bar_hint_text));
            this.searchView.setOnQueryTextListener(new QueryTextListener(this));

            clearHistoryText.setOnClickListener(new SearchClickListener(this, 0));

            AppBarOffsetListener appBarListener = new AppBarOffsetListener(this);
            appBarLayout.addOnOffsetChangedListener(appBarListener);

        }
    }

    /**
     * Must run after onCreate has set presenter and viewModel, because the adapters and the final
     * LiveData writes use them. It starts in the initial view and attaches empty adapters with
     * flexbox layouts. It then creates the history helper over a loader manager tied to this
     * activity's view model store and starts loader 4 with no arguments. Last, it pushes the
     * current suggestion data into the view model with the query-applied and hidden flags set
     * false.
     */
    private void initHistoryRecyclerView() {
        AppUtils.logVerbose("SearchResultActivity", "initHistoryRecyclerView");
        setInitialViewVisible(true);
        this.recentSearchesAdapter = new SearchHistoryAdapter(new ArrayList<>(), this.presenter);
        this.suggestionSearchesAdapter = new SearchSuggestionAdapter(this, new ArrayList<>(), this.viewModel);

        LoaderManagerImpl loaderManager = new LoaderManagerImpl(this, this.getViewModelStore());
        this.searchHistoryHelper = new SavedQueryMenuListener(this.getApplicationContext(), loaderManager, this.recentSearchesAdapter.swipeHelper);
        this.recentSearchesRecyclerView.setAdapter(this.recentSearchesAdapter);
        this.suggestionSearchesRecyclerView.setAdapter(this.suggestionSearchesAdapter);
        this.recentSearchesRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        this.suggestionSearchesRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        this.searchHistoryHelper.menuHandler.createLoader(4, (Bundle)null, this.searchHistoryHelper);
        ArrayList suggestionData = SuggestionDataManager.getInstance().getSuggestionData();
        Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel",
                "refreshEntrySuggestionsList: suggestionData: size: " + suggestionData.size());
        viewModel.queryApplied.setValue(Boolean.FALSE);
        viewModel.suggestionsHidden.setValue(Boolean.FALSE);
        viewModel.suggestions.setValue(suggestionData);
    }

    /**
     * Merges one category result into appsList. With an empty current query, it shows the initial
     * view and leaves the list unchanged. Otherwise every item whose category equals position is
     * removed, appItem is added, and the list is sorted with ItemComparator(3) before the adapter
     * is refreshed. Example: the list holds items of categories 1 and 2; a call with position 2
     * drops the old category-2 item, adds the new one and re-sorts, leaving two items. The
     * synchronized modifier stops two callers from interleaving these steps.
     */
    public final synchronized void updateAppsView(AppItem appItem, int position) {
        AppUtils.logVerbose("SearchResultActivity", "setView: inside setAppsView");
        if (TextUtils.isEmpty(currentQuery)) {
            setInitialViewVisible(true);
            return;
        }
        Iterator<AppItem> iterator = appsList.iterator();
        while (iterator.hasNext()) {
            AppItem item = iterator.next();
            if (item.category == position) {
                iterator.remove();
            }
        }
        appsList.add(appItem);
        Collections.sort(appsList, new ItemComparator( 3));
        refreshParentAdapter();
    }

    /**
     * The first call creates the adapter over appsList and its linear layout manager. Later calls
     * keep that adapter and call its d method instead of rebinding.
     */
    public final void refreshParentAdapter() {
        if (parentAdapter == null) {
            parentAdapter = new ParentAdapter(0, appsList);
            parentRecyclerView.setAdapter(parentAdapter);
            parentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            parentAdapter.d();
        }
    }

    /**
     * Routes a tapped entry by type: 101 is handled as a history query, 102 as a suggestion, and
     * any other value does nothing. For 102, the text returned by IntentFilterUtil.concat of "#"
     * and the query is submitted. The suggestion list is reloaded into the view model, that
     * combined text goes to history loader 2, and event SRCH0105 carries the raw query. If
     * searchView is null, none of this runs but the combined text is still logged.
     */
    public final void updateSearchAdapterValue(int queryType, String query) {
        AppUtils.logVerbose("SearchResultActivity", "updateSearchAdapterValue :" + queryType + "_query : " + query);
        switch (queryType) {
            case 101:
                onHistoryItemClick(query);
                break;
            case 102:
                String suggestionQuery = IntentFilterUtil.concat("#", query);
                if (searchView != null) {
                    searchView.setQuery(suggestionQuery, true);
                    ArrayList suggestionData = SuggestionDataManager.getInstance().getSuggestionData();
                    Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel",
                            "refreshSelectedSuggestionItem: suggestionData: size: " + suggestionData.size());
                    viewModel.suggestions.setValue(suggestionData);
                    Bundle bundle = new Bundle();
                    bundle.putString("remove_query", suggestionQuery);
                    searchHistoryHelper.menuHandler.createLoader(2, bundle, searchHistoryHelper);
                    CommonUtil.sendEvent2("SRCH0105", "SRCH01", null, query);
                } else {
                    AppUtils.logVerbose("SearchResultActivity", "search view is null");
                }
                AppUtils.logInfo("SearchResultActivity", "onClickSuggestionActivity inside: " + suggestionQuery);
                break;
        }
    }

    /**
     * The first back press from the results view restores the initial view, marks it visible and
     * clears the query. A back press while already in the initial view falls through to the
     * default handling and leaves the screen.
     */
    private void onKeyBackPressed() {
        if (!this.isInitialViewVisible) {
            setInitialViewVisible(true);
            this.isInitialViewVisible = true;
            this.searchView.setQuery(null, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        this.onKeyBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: the view model and its three observers must exist before initViews
        // and initHistoryRecyclerView, and the latter writes to the view model's LiveData.
        // SearchObserver indexes 0, 1 and 2 are attached to suggestions, suggestionsHidden and
        // queryApplied in that order.
        super.onCreate(savedInstanceState);
        instance = this;
        this.setContentView(Layout2.searchable_activity_result);
        presenter = new TypedHolder(this);
        new SearchResultPresenter(this, this);
        this.viewModel = new ViewModelProvider(this).get(SearchSuggestionsViewModel.class);
        this.isInitialViewVisible = true;
        this.viewModel.suggestions.observe(this, new SearchObserver(this,0));
        this.viewModel.suggestionsHidden.observe(this, new SearchObserver( this, 1));
        this.viewModel.queryApplied.observe(this, new SearchObserver(this, 2));
        initViews();
        initHistoryRecyclerView();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(Menu2.sec_search_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        AppUtils.logInfo("SearchResultActivity", "onDestroy");
        // Removes pending callbacks and messages from the presenter's handler and nulls it, so
        // queued work does not run after destruction.
        if (this.searchPresenter != null) {
            AppUtils.logInfo("Piano_SearchResultPresenter", "destroy");
            Handler handler = this.searchPresenter.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                this.searchPresenter.handler = null;
            }
        }
        this.searchPresenter = null;
        this.presenter = null;
        instance = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        AppUtils.logInfo("SearchResultActivity", "inside onNewIntent");
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so the handleIntent call in onResume sees this
        // intent rather than the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.search_settings) {
            Intent intent = new Intent(this, SearchSettingActivity.class);
            this.startActivity(intent);
        } else {
            AppUtils.logWarning("SearchResultActivity", "onOptionsItemSelected() Unsupported menu : " + item.getItemId());
        }

        // Returns true for every item, including unsupported ids, so the selection is always
        // reported as handled.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.logVerbose("SearchResultActivity", "onResume");
        // Focus is cleared only on resumes where the flag is false. The first resume is skipped
        // because the flag starts true, and a return after onUserLeaveHint is skipped. A return
        // from a launched screen such as search settings clears focus.
        if (!this.onPauseCalled && this.searchView != null) {
            AppUtils.logVerbose("SearchResultActivity", "searchView = " + this.searchView);
            this.searchView.clearFocus();
        }

        AppUtils.logVerbose("SearchResultActivity", "searchView = " + this.searchView);
        this.onPauseCalled = false;
        // Recreates the history helper if it is missing, then reloads history through loader 4 on
        // every resume.
        if (this.searchHistoryHelper == null) {
            LoaderManagerImpl loaderManager = new LoaderManagerImpl(this, this.getViewModelStore());
            this.searchHistoryHelper = new SavedQueryMenuListener(this.getApplicationContext(), loaderManager, this.recentSearchesAdapter.swipeHelper);
        }

        this.searchHistoryHelper.menuHandler.createLoader(4, (Bundle)null, this.searchHistoryHelper);
        // Refreshes the settings and homes result adapters, when present, so changes made while
        // away show on return; either view may be absent.
        if (searchPresenter.settingsView != null) {
            AppUtils.logInfo("Piano_SearchResultPresenter", "reRenderSettingsView ");
            if (searchPresenter.settingsView.settingItemsAdapter != null) {
                searchPresenter.settingsView.settingItemsAdapter.notifyDataSetChanged();
                AppUtils.logInfo("Piano_SettingsView", "refreshSettingsView ");
            }
        }
        if (searchPresenter.homesView != null) {
            AppUtils.logInfo("Piano_SearchResultPresenter", "reRenderSettingsView ");
            if ((searchPresenter.homesView).settingsAdapter != null) {
                (searchPresenter.homesView).settingsAdapter.notifyDataSetChanged();
                AppUtils.logInfo("Piano_HomesView", "refreshHomesView ");
            }
        }

        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onUserLeaveHint() {
        AppUtils.logInfo("SearchResultActivity", "KEYCODE_HOME clicked");
        this.onPauseCalled = true;
        super.onUserLeaveHint();
    }
}
