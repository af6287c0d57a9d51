package platform;

import android.content.Context;

/**
 * The app instance the messaging and installation services run under: its context and name;
 * it must not be used once deleted.
 */
public final class FirebaseAppInfo {
    public final Context applicationContext;
    public final String name;
    public boolean deleted;

    public FirebaseAppInfo(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The key the app's stored files are named by. */
    public String getPersistenceKey() {
        return android.util.Base64.encodeToString(name.getBytes(java.nio.charset.Charset.defaultCharset()),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
