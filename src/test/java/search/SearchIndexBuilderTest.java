package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.resources2.StringIds;

import com.bumptech.glide.manager.a_2;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings search index is built from the app's search XML when it is first opened; the
 * phone's search finds a screen in it (a typo is read as the indexed word it most likely means),
 * and picking the result opens that screen as a search launch.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchIndexBuilderTest {

    @Test
    public void theIndexBuiltFromTheAppsXmlFindsAScreenThatItsResultOpens() throws Exception {
        ContentResolver resolver = Application.instance.getContentResolver();
        resolver.query(PrefsIndexContract.contentUri, null, null, null, null).close();
        CountDownLatch built = new CountDownLatch(1);
        SearchProviderHelper.getInstance().executor.execute(built::countDown);
        assertTrue(built.await(20, TimeUnit.SECONDS));
        Application.coreService.sppConnectionManager.state = 2;

        String extras;
        Uri quickSearch = Uri.parse("content://com.samsung.accessory.obsato.quicksearchprovider/search");
        try (Cursor cursor = resolver.query(quickSearch, null, null, new String[]{"tuchpad"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("settings touchpad", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            extras = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        }
        // the sound tag's chip finds the two items the XML files under it
        String sound = Application.instance.getString(StringIds.search_tag_sound);
        assertEquals(2, SearchProviderHelper.getInstance().search(new a_2(sound, false, true), 1).size());

        Intent picked = new Intent(Intent.ACTION_VIEW).setClass(Application.instance, SearchResultActivity.class)
                .putExtra(SearchManager.EXTRA_DATA_KEY, extras);
        assertTrue(Robolectric.buildActivity(SearchResultActivity.class, picked).setup().get().isFinishing());
        Intent opened = shadowOf(Application.instance).getNextStartedActivity();
        assertEquals(TouchControlsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("launch_type_search", false));
        assertFalse(Robolectric.buildActivity(TouchControlsActivity.class, opened).setup().get().isFinishing());
    }
}
