/*
 * Column name and content URI for the full-text table of indexed words.
 */
package search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class WordContract implements BaseColumns {
    public static final String[] columns = {"wordvalue"};
    public static final Uri contentUri = SearchProvider.baseUri.buildUpon().appendPath("word_table").build();
}
