/*
 * Builds the token task for push messaging, creating or reusing a process-wide TokenStore that
 * keeps its data in the "com.google.android.gms.appid" preferences file.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.connect.StringQueueStore;
import prefs.PrefHolder;
import config.TaskConfig;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenLoader implements Callable {

    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging firebaseMessaging;
    public final TaskConfig taskConfig;
    public final PrefHolder prefHolder;

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        TaskConfig taskConfig = this.taskConfig;
        PrefHolder prefHolder = this.prefHolder;
        TokenStore tokenStore;

        // Locking the class lets only one thread create the store at a time; the weak reference
        // lets the store be collected once nothing holds it, after which the next call builds a
        // new one.
        synchronized (TokenStore.class) {
            WeakReference<TokenStore> ref = TokenStore.cachedInstance;
            tokenStore = ref != null ? ref.get() : null;
            if (tokenStore == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                tokenStore = new TokenStore(sharedPreferences, scheduledExecutorService);
                // The store field is set while holding the store's own lock, the same lock its
                // synchronized loadToken() uses.
                synchronized (tokenStore) {
                    tokenStore.store = StringQueueStore.create(sharedPreferences, scheduledExecutorService);
                }
                TokenStore.cachedInstance = new WeakReference<>(tokenStore);
            }
        }

        // Each call returns a new TokenTask; only the TokenStore is shared between calls.
        return new TokenTask(firebaseMessaging, taskConfig, tokenStore, prefHolder, context, scheduledExecutorService);
    }

    public TokenLoader(Context context, PrefHolder prefHolder, TaskConfig taskConfig, FirebaseMessaging firebaseMessaging, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.firebaseMessaging = firebaseMessaging;
        this.taskConfig = taskConfig;
        this.prefHolder = prefHolder;
    }
}
