/*
 * Reads the saved push token from the head of a persisted string queue.
 */
package app.push;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.connect.StringQueueStore;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class TokenStore {
    public static WeakReference cachedInstance;
    public StringQueueStore store;

    public TokenStore(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
    }

    /**
     * Peeks at the queue head without removing it and splits it on "!", keeping empty parts: "a!b"
     * gives a PushToken of "a" and "b", "a!" gives "a" and "", while an empty head or any part
     * count other than two gives null.
     */
    public final synchronized PushToken loadToken() {
        StringQueueStore stringQueueStore = this.store;
        String str;
        synchronized (((ArrayDeque) stringQueueStore.queue)) {
            str = (String) ((ArrayDeque) stringQueueStore.queue).peek();
        }
        Pattern tokenPattern = PushToken.TOKEN_PATTERN;
        if (!TextUtils.isEmpty(str)) {
            String[] parts = str.split("!", -1);
            if (parts.length == 2) {
                return new PushToken(parts[0], parts[1]);
            }
        }
        return null;
    }
}
