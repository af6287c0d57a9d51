package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.obsato.core.service.MainService;

/**
 * The receiver for the system events after which the main service must run again (the app
 * updated, the user unlocked); ServiceBootstrap registers it.
 */
public final class StaticReceivers {
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("Piano_StaticReceivers", "onReceive() : " + intent.getAction());
            try {
                context.startService(new Intent(context, MainService.class));
            } catch (IllegalStateException e) {
                Log.w("Piano_StaticReceivers", "startService() : IllegalStateException !!!");
            }
        }
    };

    private StaticReceivers() {
    }
}
