/*
 * Tracks the core service's connection and status broadcasts for the home-screen widgets. After
 * register, each of the four listened actions records its arrival time in states. It then sends an
 * explicit update broadcast, carrying all placed widget ids, to every widget provider of this
 * package. Only widgets that are actually placed receive an update.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * The earbuds' state as the home-screen widgets show it: states maps each core service action
 * to its last arrival time. When one arrives every widget of this app is asked to update.
 */
public final class WidgetStates {
    private static final String PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";
    public static final HashMap<String, Long> states = new HashMap<>();
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (states) {
                // states is a plain HashMap, so the write holds its lock. The stored time is when
                // the broadcast was received, not a time carried by the intent.
                states.put(intent.getAction(), System.currentTimeMillis());
            }
            // Every one of the four actions triggers a refresh, whatever it reports.
            updateWidgets(context);
        }
    };

    private WidgetStates() {
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PREFIX + "ACTION_DEVICE_CONNECTED");
        filter.addAction(PREFIX + "ACTION_DEVICE_DISCONNECTED");
        filter.addAction(PREFIX + "ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction(PREFIX + "ACTION_DEVICE_EXTENDED_STATUS_READY");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, which is where
        // the core service's actions come from.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // getInstalledProvidersForPackage needs API 26, so on older devices no widget is
        // refreshed.
        if (manager == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), null)) {
            int[] ids = manager.getAppWidgetIds(info.provider);
            // A provider with no placed widgets is skipped, so no update broadcast goes out with
            // an empty id list.
            if (ids.length == 0) {
                continue;
            }
            // Setting the component makes the broadcast reach only this provider, which gets all
            // of its widget ids in one intent.
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider);
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(update);
        }
    }
}
