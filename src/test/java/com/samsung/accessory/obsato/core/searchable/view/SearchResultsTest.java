package com.samsung.accessory.obsato.core.searchable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.accessory.obsato.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.PrefsIndexContract;
import search.SearchProviderHelper;
import searchui.AppItem;

/**
 * A query typed into the settings search is searched on the presenter's worker and its results
 * are shown by the screen's handler (androidx.picker.widget.d_2, kind 4).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    private static SearchResultActivity search(String query) throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(Application.instance, SearchResultActivity.class)
                .putExtra(SearchManager.QUERY, query);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            CountDownLatch searched = new CountDownLatch(1);
            activity.searchPresenter.workerHandler.post(searched::countDown);
            assertTrue(searched.await(20, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void aMisspeltQueryShowsTheSettingsOfTheWordItMeans() throws Exception {
        Application.instance.getContentResolver().query(PrefsIndexContract.contentUri, null, null, null, null).close();
        CountDownLatch built = new CountDownLatch(1);
        SearchProviderHelper.getInstance().executor.execute(built::countDown);
        assertTrue(built.await(20, TimeUnit.SECONDS));

        SearchResultActivity activity = search("tuchpad");
        assertEquals(View.VISIBLE, activity.matchedQueryView.getVisibility());
        assertEquals(1, ((AppItem) activity.appsList.get(0)).category);
        assertEquals(View.GONE, activity.noResultsLayout.getVisibility());

        assertEquals(View.VISIBLE, search("qqqqzzzz").noResultsLayout.getVisibility());
    }
}
