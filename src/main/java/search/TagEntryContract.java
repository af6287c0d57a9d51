/*
 * Column name and content URI for the table of saved tag names.
 */
package search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class TagEntryContract implements BaseColumns {
    public static final String[] columns = {"tagname"};
    public static final Uri contentUri = SearchProvider.baseUri.buildUpon().appendPath("tag_entry_table").build();
}
