/*
 * Column names and content URI for the saved search queries table, which is kept across upgrades.
 */
package search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class SavedQueriesContract implements BaseColumns {
    public static final String[] columns = {"query", "timestamp"};
    public static final Uri contentUri = SearchProvider.baseUri.buildUpon().appendPath("saved_queries").build();
}
