/*
 * Declares the one DataStore string key, named random_test, that both random writers share.
 */
package ae;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    public static final Preferences.Key randomTestKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("random_test");
}
