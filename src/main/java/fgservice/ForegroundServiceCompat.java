/*
 * Starts a service as a foreground service. On API 31 and above, a
 * ForegroundServiceStartNotAllowedException is logged and null is returned instead of the
 * exception being thrown; below 31 the call runs unguarded.
 */
package fgservice;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public abstract class ForegroundServiceCompat {
    public static ComponentName startCompat(Context context, Intent service) {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                return context.startForegroundService(service);
            } catch (ForegroundServiceStartNotAllowedException e) {
                Log.w("Piano_StartForegroundServiceCompat", "start() : Exception : " + e);
                return null;
            }
        }
        return context.startForegroundService(service);
    }
}
