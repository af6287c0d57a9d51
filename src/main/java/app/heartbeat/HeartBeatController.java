/*
 * Records daily usage and heartbeats in storage opened through a StorageProvider, and runs the
 * heavier heartbeat work on a single background thread. The store supplier yields a NotificationId
 * storage object. recordUsage and every HeartBeatTask lock the controller before touching it, so
 * reads, writes and clears never interleave. getStoredHeartbeats submits a kind-0 task that drains
 * the stored heartbeats into an encoded string. flushHeartbeats submits a kind-1 task that stores
 * one heartbeat. Both skip the work while the user has not unlocked the device.
 */
package app.heartbeat;

import android.content.Context;


import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Tasks;

import util.Supplier2;

import app.storage.StorageProvider;

import app.concurrent.BackgroundThreadFactory;

public final class HeartBeatController implements HeartBeatApi, HeartBeatMarker {
    public static final BackgroundThreadFactory THREAD_FACTORY = new BackgroundThreadFactory(1);
    public final Executor executor;
    public final Supplier2 provider;
    public final Supplier2 store;
    public final Set userAgents;

    public HeartBeatController(Context context, String storageKey, Set userAgents, Supplier2 supplier) {
        StorageProvider storageProvider = new StorageProvider(context, storageKey);
        // Core size 0, at most one thread and an unbounded queue: tasks run one at a time in
        // submission order, and the thread exits after 30 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        this.store = storageProvider;
        this.userAgents = userAgents;
        this.executor = threadPoolExecutor;
        this.provider = supplier;
        this.context = context;
    }

    public final Context context;

    /**
     * Returns 1 when the storage reports that usage need not be recorded for this time. Otherwise
     * it stores today's date and returns 3.
     */
    public final int recordUsage() {
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            NotificationId notificationId = (NotificationId) this.store.get();
            boolean shouldRecord;
            // The storage object is also locked, so code that locks only the storage still sees
            // the check and the write as separate atomic steps.
            synchronized (notificationId) {
                shouldRecord = notificationId.shouldRecordUsage(currentTimeMillis);
            }
            if (!shouldRecord) {
                return 1;
            }
            synchronized (notificationId) {
                String date = notificationId.formatDate(System.currentTimeMillis());
                // commit writes synchronously, so the date is on disk before storeDate runs.
                notificationId.preferences.edit().putString("last-used-date", date).commit();
                notificationId.storeDate(date);
            }
        }
        return 3;
    }

    public final com.google.android.gms.tasks.Task getStoredHeartbeats() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // Before the user unlocks the device this completes at once with an empty string and
            // leaves stored heartbeats untouched.
            return Tasks.forResult("");
        }
        // Kind 0 reads, clears and encodes all stored heartbeats on the executor thread.
        HeartBeatTask heartBeatTask = new HeartBeatTask(this, 0);
        return Tasks.call(this.executor, heartBeatTask);
    }

    /**
     * Records a heartbeat in the background only when at least one user agent is registered and the
     * user has unlocked the device; the returned tasks are discarded.
     */
    public final void flushHeartbeats() {
        if (this.userAgents.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            HeartBeatTask heartBeatTask = new HeartBeatTask(this, 1);
            Tasks.call(this.executor, heartBeatTask);
        }
    }
}
