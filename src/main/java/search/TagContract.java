/*
 * Column names and content URI for the tag table, which pairs each tag value with preference entry
 * fields.
 */
package search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class TagContract implements BaseColumns {
    public static final String[] columns = {"tagvalue", "title", "subtext", "path", "icon", "fragment", "depth", "valid", "menutype", "menuid", "state", "clickid", "controlstate", "ctrl"};
    public static final Uri contentUri = SearchProvider.baseUri.buildUpon().appendPath("tag_table").build();
}
