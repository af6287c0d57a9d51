/*
 * Placeholder service: onBind returns null, so clients get no binder, and onCreate and
 * onStartCommand only warn that it was reached.
 */
package com.welveza.ui.notification.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import log.FotaLog;

public class StubNotificationTypeManagerService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FotaLog.warn("should not be called");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FotaLog.debug("");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        FotaLog.warn("should not be called");
        stopSelf(startId);
        // stopSelf(startId) ends it at once, and 2 is START_NOT_STICKY, so the system does not
        // recreate it after killing it.
        return 2;
    }
}
