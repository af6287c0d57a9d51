/*
 * Checks the quick search and device search content providers against a settings index that the
 * tests fill themselves. Each data test waits for the index helper's executor to finish the
 * index's own build. It then inserts four rows through the index's content URI and sets the
 * connection manager's state to 2. A search for "noise" must then give three rows, ordered by menu
 * type 0, 1, 2. When the state is left unset, no cursor comes back at all. The provider's call
 * method hands out the in-app search intent.
 */
package com.samsung.accessory.obsato.core.searchable.quicksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import item.ResultItem;
import search.PrefsIndexContract;
import search.SearchProviderHelper;

/**
 * The phone's settings search asks the app's quick search provider for the entries of the
 * settings index (the search content provider) that match what the user typed; the device search
 * asks the app's device search provider for the same.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchProviderTest {
    /**
     * The provider's search URI; the limit of 10 in its query string is above the three rows these
     * tests expect.
     */
    private static final Uri QUICK_SEARCH = Uri.parse("content://com.samsung.accessory.obsato.quicksearchprovider/search?limit=10");

    /**
     * Inserts one index row where only the title, menu type and menu id vary. The subtext is the
     * title plus " text", so the same three rows contain "noise" whichever of the two columns a
     * search reads.
     */
    private static void index(ContentResolver resolver, String title, int menuType, int menuId) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("subtext", title + " text");
        values.put("path", "");
        values.put("fragment", "");
        values.put("depth", "1");
        values.put("valid", 1);
        values.put("menutype", menuType);
        values.put("menuid", menuId);
        values.put("state", 0);
        values.put("icon", "");
        values.put("clickid", "");
        values.put("controlstate", 0);
        values.put("ctrl", "");
        resolver.insert(PrefsIndexContract.contentUri, values);
    }

    /**
     * Queues a countdown on the index helper's executor and waits up to 20 seconds for it, so
     * tasks queued before it are taken as finished; the assert fails the test if the latch never
     * opens.
     */
    private static void awaitIndexBuild() throws InterruptedException {
        CountDownLatch built = new CountDownLatch(1);
        SearchProviderHelper.getInstance().executor.execute(built::countDown);
        assertTrue(built.await(20, TimeUnit.SECONDS));
    }

    /** Three entries about noise, one of each group, and one other; the earbuds connected. */
    private static void indexEntries(ContentResolver resolver) throws InterruptedException {
        // The index's first opening starts its build from the app's search XML, which replaces
        // the tables' rows: let it (and any build still running) end before the entries go in.
        awaitIndexBuild();
        resolver.query(PrefsIndexContract.contentUri, null, null, null, null).close();
        // Without this second wait, the build started by the query above could run after the
        // inserts and replace the rows, leaving fewer than three matches.
        awaitIndexBuild();
        // Menu types go in as 2, 1, 0, the reverse of the expected order, so the order checked
        // later must come from grouping, not insertion. "Touch controls" shares type 1 but not the
        // word, so it checks the match.
        index(resolver, "Noise tips", 2, 30);
        index(resolver, "Noise controls", 1, 20);
        index(resolver, "Touch controls", 1, 21);
        index(resolver, "Noise on the home screen", 0, 10);
        // The value 2 is the state these tests treat as connected; the test of the empty case
        // leaves it unset and gets null.
        Application.coreService.sppConnectionManager.state = 2;
    }

    @Test
    public void queryAnswersTheMatchingEntriesGroupedHomeSettingsTips() throws Exception {
        ContentResolver resolver = Application.instance.getContentResolver();
        indexEntries(resolver);

        // The typed text goes in the selection-args array; projection, selection and sort order
        // are null.
        try (Cursor cursor = resolver.query(QUICK_SEARCH, null, null, new String[]{"noise"}, null)) {
            // Four rows were indexed; "Touch controls" lacks the word, leaving three.
            assertEquals(3, cursor.getCount());
            int title = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1);
            // suggest_group is read by its literal name, and getColumnIndexOrThrow fails the test
            // if the cursor lacks it.
            int group = cursor.getColumnIndexOrThrow("suggest_group");
            int extras = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA);
            // Position i lines up with menu type i from indexEntries: the home screen row, then
            // the earbuds settings row, then the tip.
            String[] titles = {"Noise on the home screen", "Noise controls", "Noise tips"};
            String[] groups = {"galaxy wearable", "earbuds settings", "tips title"};
            int[] menuIds = {10, 20, 30};
            for (int i = 0; i < 3; i++) {
                cursor.moveToPosition(i);
                assertEquals(titles[i], cursor.getString(title));
                assertEquals(groups[i], cursor.getString(group));
                // The intent extra data is a JSON string whose menuid carries the inserted id
                // back, e.g. 10 for the home screen row.
                assertEquals(menuIds[i], new JSONObject(cursor.getString(extras)).getInt("menuid"));
            }
        }
    }

    @Test
    public void deviceSearchGetsTheSameGroupsAsResultItems() throws Exception {
        indexEntries(Application.instance.getContentResolver());
        // Robolectric creates the provider and runs its onCreate; it then searches the index that
        // indexEntries filled.
        SFinderSearchContentProvider provider = Robolectric.setupContentProvider(SFinderSearchContentProvider.class);

        // items is a raw list; each element is cast to ResultItem in the loop below.
        List<?> items = provider.getSearchResult("noise", 0, new CancellationSignal()).items;

        assertEquals(3, items.size());
        String[] titles = {"Noise on the home screen", "Noise controls", "Noise tips"};
        String[] groups = {"galaxy wearable", "earbuds settings", "tips title"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((ResultItem) items.get(i)).title);
            assertEquals(groups[i], ((ResultItem) items.get(i)).group);
        }
    }

    @Test
    public void noResultsWhileNoEarbudsAreConnected() {
        ContentResolver resolver = Application.instance.getContentResolver();

        // Nothing sets the connection state here, and the provider returns null, not a cursor, so
        // the check is for null rather than a zero count.
        assertNull(resolver.query(QUICK_SEARCH, null, null, new String[]{"noise"}, null));
    }

    @Test
    public void inAppSearchIntentOpensTheSearchResults() {
        // The call goes through the provider's call hook, not query, and succeeds here with no
        // index rows and no connection state set.
        Bundle bundle = Application.instance.getContentResolver()
                .call(QUICK_SEARCH, "getInAppSearchIntent", null, null);

        // The bundle holds an Intent under inAppSearchIntent; its action is a custom search action
        // string, not Intent.ACTION_SEARCH.
        Intent intent = bundle.getParcelable("inAppSearchIntent");
        assertEquals("com.samsung.android.intent.action.SEARCH", intent.getAction());
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
    }
}
