package accessory.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.findmy.FindMyEarbuds;

/**
 * Follows whether the earbuds are ringing for find-my-earbuds, from the core service's status
 * and stop broadcasts. destroy stops listening and, when a ring is still on, broadcasts the stop
 * so the screens showing it close.
 */
public final class FindMyManager extends BroadcastReceiver {
    public static final String ACTION_STATUS_UPDATED = "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED";
    public static final String ACTION_STOP = "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP";

    public final CoreService2 coreService;
    public boolean ringing;

    public FindMyManager(CoreService2 coreService) {
        this.coreService = coreService;
        IntentFilter filter = new IntentFilter(ACTION_STATUS_UPDATED);
        filter.addAction(ACTION_STOP);
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        ContextCompat.registerReceiver(coreService.context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // A stop and a mute are announced as a status change too.
        ringing = ACTION_STATUS_UPDATED.equals(intent.getAction()) && FindMyEarbuds.isRinging;
    }

    public final void destroy() {
        coreService.context.unregisterReceiver(this);
        boolean wasRinging;
        synchronized (this) {
            wasRinging = ringing;
            ringing = false;
        }
        if (wasRinging) {
            coreService.broadcast(new Intent(ACTION_STOP));
        }
    }
}
