package bootstrap;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import events.StaticReceivers;

/**
 * Hooks the app into the system events that bring the main service back (StaticReceivers).
 */
public final class ServiceBootstrap {
    private ServiceBootstrap() {
    }

    public static void init(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_USER_UNLOCKED);
        ContextCompat.registerReceiver(context, StaticReceivers.receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }
}
