/*
 * Root content URI from which every search table contract's URI is built.
 */
package search;

import android.net.Uri;

public abstract class SearchProvider {
    public static final Uri baseUri = Uri.parse("content://com.samsung.android.SM-R410.searchprovider");
}
