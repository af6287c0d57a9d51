package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import storage.KeyValueStore;

/**
 * The account data store: the "samsung_account_prefs" preferences, where the token helpers also
 * read the access token and the birthday from.
 */
public final class PrefStore implements KeyValueStore {
    public static final String NAME = "samsung_account_prefs";
    public final SharedPreferences preferences;

    public PrefStore(Context context) {
        this.preferences = context.getSharedPreferences(NAME, 0);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Removes every entry, as on sign-out. */
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
