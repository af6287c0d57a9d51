package com.samsung.accessory.obsato.core.notification;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import app.piano.dispatch.DispatchRunnable;

/**
 * The app's notification listener. While the user allows notification access the system binds
 * it; each posted notification is then looked at on a worker thread (DispatchRunnable kind 0),
 * which sends the ones to be read aloud to the earbuds service as voice notification events.
 * The bound instance is kept in {@link #instance} for the bind manager.
 */
public class NotificationListener extends NotificationListenerService {
    static final String TAG = "Piano_NotificationListener";

    public static volatile NotificationListener instance;
    private static volatile boolean connected;

    public Context context;
    /** The active notifications as last seen, to tell a re-post from a new one. */
    public StatusBarNotification[] lastActiveNotifications;
    private HandlerThread workerThread;
    private Handler worker;

    /** The system has bound the listener and it gets notifications. */
    public static boolean isConnected() {
        return connected && instance != null;
    }

    /** The title without the message count the messages app puts after it, as in "Anna (3)". */
    public static String trimTitle(String title) {
        if (title == null) {
            return null;
        }
        String trimmed = title.trim();
        if (trimmed.endsWith(")")) {
            int open = trimmed.lastIndexOf(" (");
            if (open > 0 && trimmed.substring(open + 2, trimmed.length() - 1).matches("\\d+")) {
                return trimmed.substring(0, open);
            }
        }
        return trimmed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        this.workerThread = new HandlerThread("NotificationListenerWorker");
        this.workerThread.start();
        this.worker = new Handler(this.workerThread.getLooper());
    }

    @Override
    public void onListenerConnected() {
        Log.i(TAG, "onListenerConnected()");
        synchronized (NotificationListener.class) {
            instance = this;
        }
        connected = true;
        try {
            this.lastActiveNotifications = getActiveNotifications();
        } catch (RuntimeException e) {
            Log.e(TAG, "onListenerConnected() : " + e);
        }
    }

    @Override
    public void onListenerDisconnected() {
        Log.i(TAG, "onListenerDisconnected()");
        connected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null && this.worker != null) {
            this.worker.post(new DispatchRunnable(this, 0, sbn));
        }
    }

    @Override
    public void onDestroy() {
        connected = false;
        synchronized (NotificationListener.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if (this.workerThread != null) {
            this.workerThread.quitSafely();
        }
        super.onDestroy();
    }
}
