/*
 * Drives the search results screen under Robolectric. A search runs on the presenter's worker
 * handler and posts its results back to the main looper, so every check first flushes both threads
 * in turn. The recent-search test saves queries and polls the list's row texts until they settle.
 * The result tests first build the settings index through its content URI and wait on the index
 * executor. They then check the matched-query view for a misspelling, the no-results layout, and
 * where result rows sit relative to the app bar.
 */
package com.samsung.accessory.obsato.core.searchable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;

import app.resources2.ViewIds;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import search.PrefsIndexContract;
import search.SearchProviderHelper;
import searchui.AppItem;

/**
 * A query typed into the settings search is searched on the presenter's worker and its results
 * are shown by the screen's handler (androidx.picker.widget.d_2, kind 4), in the window below
 * the search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    /**
     * The intent a platform search sends: ACTION_SEARCH aimed at the results screen, with the
     * typed text under SearchManager.QUERY.
     */
    private static Intent searchIntent(String query) {
        return new Intent(Intent.ACTION_SEARCH).setClass(Application.instance, SearchResultActivity.class)
                .putExtra(SearchManager.QUERY, query);
    }

    private static SearchResultActivity search(String query) throws Exception {
        // setup takes the screen through create, start, resume and visible before the flush loop.
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, searchIntent(query)).setup().get();
        // Each of ten rounds posts a marker to the worker handler and waits for it, so work queued
        // ahead of it has run. The round then idles the main looper so anything the worker posted
        // back is handled. A search that passes between the threads more than ten times would not
        // be done on return.
        for (int i = 0; i < 10; i++) {
            CountDownLatch searched = new CountDownLatch(1);
            activity.searchPresenter.workerHandler.post(searched::countDown);
            assertTrue(searched.await(20, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * The query starts the index's first build; the executor countdown then waits up to 20 seconds
     * for it to end.
     */
    private static void buildIndex() throws Exception {
        Application.instance.getContentResolver().query(PrefsIndexContract.contentUri, null, null, null, null).close();
        CountDownLatch built = new CountDownLatch(1);
        SearchProviderHelper.getInstance().executor.execute(built::countDown);
        assertTrue(built.await(20, TimeUnit.SECONDS));
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, until the rows' texts, joined by spaces in
     * child order, equal expected. The sleep lets other threads finish, and the idle runs what
     * they posted to the main thread.
     */
    private static void assertRecentSearches(SearchResultActivity activity, String expected) throws Exception {
        String shown = null;
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder rows = new StringBuilder();
            for (int j = 0; j < activity.recentSearchesRecyclerView.getChildCount(); j++) {
                View row = activity.recentSearchesRecyclerView.getChildAt(j);
                // Only rows attached to the RecyclerView are read, so a list longer than the
                // screen would show just its visible part.
                rows.append(' ').append(((TextView) row.findViewById(ViewIds.history_name)).getText());
            }
            // trim removes the leading space that the first append adds.
            shown = rows.toString().trim();
        }
        assertEquals(expected, shown);
    }

    @Test
    public void theSavedQueriesShowAsRecentSearchesNewestFirstAndTheDeleteButtonRemovesOne() throws Exception {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        // After sound then touch, the list reads "touch sound", so the newest query comes first.
        activity.saveSearchQuery("sound");
        assertRecentSearches(activity, "sound");
        activity.saveSearchQuery("touch");
        assertRecentSearches(activity, "touch sound");
        // A second, separately built screen shows the same list, so the saved queries outlive the
        // activity that saved them.
        assertRecentSearches(Robolectric.buildActivity(SearchResultActivity.class).setup().get(), "touch sound");

        // The delete button of a row removes that query.
        activity.recentSearchesRecyclerView.getChildAt(0).findViewById(ViewIds.history_delete).performClick();
        // Child 0 is the newest query, touch, so its delete button leaves only sound.
        assertRecentSearches(activity, "sound");
    }

    @Test
    public void aSearchDeliveredToTheOpenScreenStaysInItsSearchBarAsItResumes() {
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class, searchIntent("sound")).setup();

        // The phone's search hands its in-app search to the screen already in front (single top).
        screen.newIntent(new Intent("com.samsung.android.intent.action.SEARCH").putExtra(SearchManager.QUERY, "touch"));
        // newIntent delivers the intent to the live activity instead of building a new one; the
        // intent names no component.
        assertEquals("touch", screen.get().searchView.getQuery().toString());
        // After pause and resume the bar keeps touch and does not fall back to sound from the
        // launching intent.
        screen.pause().resume();
        assertEquals("touch", screen.get().searchView.getQuery().toString());
    }

    @Test
    public void aMisspeltQueryShowsTheSettingsOfTheWordItMeans() throws Exception {
        // Without the built index the searches below would have nothing to match.
        buildIndex();

        // tuchpad is not indexed as typed; the screen shows the matched-query view and a first app
        // item of category 1 instead of the empty layout.
        SearchResultActivity activity = search("tuchpad");
        assertEquals(View.VISIBLE, activity.matchedQueryView.getVisibility());
        assertEquals(1, ((AppItem) activity.appsList.get(0)).category);
        assertEquals(View.GONE, activity.noResultsLayout.getVisibility());

        // A query with no close word falls through to the no-results layout.
        assertEquals(View.VISIBLE, search("qqqqzzzz").noResultsLayout.getVisibility());
    }

    @Test
    public void theResultRowsShowInTheWindowBelowTheSearchBar() throws Exception {
        buildIndex();

        SearchResultActivity activity = search("sound");
        // The result rows are the children of an inner RecyclerView, found by id inside the parent
        // list.
        ViewGroup rows = activity.parentRecyclerView.findViewById(ViewIds.recycler_view);
        // With this build, sound matches exactly two rows.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i).findViewById(ViewIds.clickable_layout);
            Rect shown = new Rect();
            assertTrue(row.getGlobalVisibleRect(shown));
            // Each row's visible rectangle starts at or below the app bar's bottom and has some
            // height, so no row is hidden under the search bar.
            assertTrue(shown.top >= activity.appBarLayout.getBottom());
            assertTrue(shown.height() > 0);
        }
    }
}
