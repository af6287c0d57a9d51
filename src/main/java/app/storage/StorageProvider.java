package app.storage;

import android.content.Context;

import app.heartbeat.NotificationId;
import util.Supplier2;

/**
 * Hands out the heartbeat store kept under one key, made on the first get() (it reads its
 * preferences file) and the same one after.
 */
public final class StorageProvider implements Supplier2 {
    public final Context context;
    public final String storageKey;
    private NotificationId storage;

    public StorageProvider(Context context, String storageKey) {
        this.context = context;
        this.storageKey = storageKey;
    }

    @Override
    public synchronized Object get() {
        if (storage == null) {
            storage = new NotificationId(context, storageKey);
        }
        return storage;
    }
}
