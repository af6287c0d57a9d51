package oreocompat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * An empty service whose start only probes whether the app may start services from where it
 * is now (the system refuses background starts); it stops itself at once.
 */
public final class InstantForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
