package app.connect;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A queue of strings kept in shared preferences under one key, each followed by the separator
 * (Firebase Messaging's queue of topic operations): create reads back what is stored, and
 * app.push.DispatchRunnable's kind 0 writes the queue out again.
 */
public final class StringQueueStore {
    public final SharedPreferences sharedPreferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    private StringQueueStore(SharedPreferences sharedPreferences, String key, String separator) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.separator = separator;
    }

    public static StringQueueStore create(SharedPreferences sharedPreferences, ScheduledExecutorService executor) {
        StringQueueStore store = new StringQueueStore(sharedPreferences, "topic_operation_queue", ",");
        synchronized (store.queue) {
            String stored = sharedPreferences.getString(store.key, "");
            // Stored values end with the separator, so a value without one holds no entry.
            if (!TextUtils.isEmpty(stored) && stored.contains(store.separator)) {
                for (String entry : stored.split(store.separator, -1)) {
                    if (!TextUtils.isEmpty(entry)) {
                        store.queue.add(entry);
                    }
                }
            }
        }
        return store;
    }
}
