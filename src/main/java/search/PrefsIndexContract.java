/*
 * Column names and content URI for the preference index table; the URI's last path segment matches
 * the table name.
 */
package search;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class PrefsIndexContract implements BaseColumns {
    public static final String[] columns = {"title", "subtext", "path", "icon", "fragment", "depth", "valid", "menutype", "menuid", "state", "clickid", "controlstate", "ctrl"};
    public static final Uri contentUri = SearchProvider.baseUri.buildUpon().appendPath("prefs_index").build();
}
