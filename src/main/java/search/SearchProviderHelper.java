package search;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;


import com.bumptech.glide.manager.a_2;
import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import settings.item.SettingsItem;

import suggestion.cache.DeviceSearchEntry;
import suggestion.cache.SuggestionPair;

/**
 * Reads and writes the settings search index through its content provider: the indexed menus by
 * kind (0 home, 1 settings, 2 tips), the index words, the saved queries; and rebuilds the index
 * from the app's search XML on its own thread.
 */
public final class SearchProviderHelper {
    private static SearchProviderHelper instance;

    public final Context context;
    public final ContentResolver contentResolver;
    public final Executor executor = Executors.newSingleThreadExecutor();

    private SearchProviderHelper(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    public static synchronized SearchProviderHelper getInstance() {
        // A new Application (one a test under Robolectric) gets a helper of its own.
        if (instance == null || instance.context != Application.instance) {
            instance = new SearchProviderHelper(Application.instance);
        }
        return instance;
    }

    /** Parses the search XML again and refills the index, off the caller's thread. */
    public final void rebuild() {
        executor.execute(new SearchIndexBuilder(this));
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) throws RemoteException {
        ContentProviderClient client = contentResolver.acquireContentProviderClient(uri);
        if (client == null) {
            return 0;
        }
        try {
            return client.delete(uri, selection, selectionArgs);
        } finally {
            client.close();
        }
    }

    /**
     * Writes the parsed search entries into prefs_index, one row each; returns how many went in.
     * Which entry field holds which column: see {@link SearchIndexBuilder}.
     */
    public final int insertEntries(List<DeviceSearchEntry> entries) {
        ContentValues[] values = new ContentValues[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entryValues(entries.get(i));
        }
        return contentResolver.bulkInsert(PrefsIndexContract.contentUri, values);
    }

    /**
     * Writes tag_table: for each tag text, one row per entry filed under it, with the tag in
     * tagvalue and the entry's prefs_index columns; returns how many rows went in.
     */
    public final int insertTags(Map<String, List<DeviceSearchEntry>> tags) {
        List<ContentValues> rows = new ArrayList<>();
        for (Map.Entry<String, List<DeviceSearchEntry>> tag : tags.entrySet()) {
            for (DeviceSearchEntry entry : tag.getValue()) {
                ContentValues values = entryValues(entry);
                values.put("tagvalue", tag.getKey());
                rows.add(values);
            }
        }
        return contentResolver.bulkInsert(TagContract.contentUri, rows.toArray(new ContentValues[0]));
    }

    /** One entry's prefs_index columns (valid as 1 or 0). */
    private static ContentValues entryValues(DeviceSearchEntry entry) {
        ContentValues values = new ContentValues();
        values.put("title", entry.title);
        values.put("subtext", entry.subtitle);
        values.put("path", entry.summary);
        values.put("fragment", entry.address);
        values.put("depth", entry.name);
        values.put("valid", entry.connected ? 1 : 0);
        values.put("menutype", entry.index);
        values.put("menuid", entry.count);
        values.put("state", entry.level);
        values.put("icon", entry.extra);
        values.put("clickid", entry.description);
        values.put("controlstate", entry.type);
        values.put("ctrl", entry.label);
        return values;
    }

    /** Saves a query (first) with its time (second) once, as the newest: an earlier copy of it goes. */
    public final void insertSavedQuery(SuggestionPair pair) throws RemoteException {
        delete(SavedQueriesContract.contentUri, "query = ?", new String[]{pair.first});
        ContentValues values = new ContentValues();
        values.put("query", pair.first);
        values.put("timestamp", pair.second);
        contentResolver.insert(SavedQueriesContract.contentUri, values);
    }

    public final List<String> getUniqueWords() {
        List<String> words = new ArrayList<>();
        try (Cursor cursor = query(WordContract.contentUri, WordContract.columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        }
        return words;
    }

    /**
     * The index word a query most likely means: the query itself when indexed, else the closest
     * indexed word within two edits (a typo), else the query as typed.
     */
    public static a_2 findCandidate(String query, Set<String> words) {
        if (words.contains(query)) {
            return new a_2(query, false, false);
        }
        String best = null;
        int bestDistance = 3;
        for (String word : words) {
            int distance = editDistance(query, word);
            if (distance < bestDistance) {
                best = word;
                bestDistance = distance;
            }
        }
        return best == null ? new a_2(query, false, false) : new a_2(best, true, false);
    }

    static int editDistance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int substitution = previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                current[j] = Math.min(substitution, Math.min(previous[j], current[j - 1]) + 1);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }

    /** The indexed menus of one kind whose title (for a tag: whose tag) holds the candidate word. */
    public final List<SettingsItem> search(a_2 candidate, int menuType) {
        List<SettingsItem> items = new ArrayList<>();
        // menutype is stored as a number, and the argument is bound as text
        String selection = (candidate.tag ? "tagvalue" : "title") + " LIKE ? AND menutype = CAST(? AS INTEGER)";
        String[] args = {"%" + candidate.word + "%", String.valueOf(menuType)};
        Uri uri = candidate.tag ? TagContract.contentUri : PrefsIndexContract.contentUri;
        String[] columns = candidate.tag ? TagContract.columns : PrefsIndexContract.columns;
        try (Cursor cursor = query(uri, columns, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(readItem(cursor));
            }
        }
        return items;
    }

    private static SettingsItem readItem(Cursor cursor) {
        SettingsItem item = new SettingsItem();
        item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        item.subtitle = cursor.getString(cursor.getColumnIndexOrThrow("subtext"));
        item.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        item.extraData = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
        item.summaryDescription = cursor.getString(cursor.getColumnIndexOrThrow("fragment"));
        item.summary = cursor.getString(cursor.getColumnIndexOrThrow("depth"));
        item.itemType = cursor.getInt(cursor.getColumnIndexOrThrow("menutype"));
        item.itemOrder = cursor.getInt(cursor.getColumnIndexOrThrow("menuid"));
        item.itemState = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        item.dummyKey = cursor.getString(cursor.getColumnIndexOrThrow("clickid"));
        return item;
    }
}
