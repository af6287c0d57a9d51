package monitor;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.bluetooth.ServiceEventReceiver;

/**
 * Watches the earbuds' extended status and disconnects for the core service's voice command
 * support (ServiceEventReceiver kind 3).
 */
public final class ConnectionMonitor {
    public final Context context;
    public final ServiceEventReceiver receiver;

    public ConnectionMonitor(Context context) {
        this.context = context;
        this.receiver = new ServiceEventReceiver(3, this);
        IntentFilter filter = new IntentFilter();
        receiver.addActions(filter);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
