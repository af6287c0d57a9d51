package app.fmm;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.receiver.ActionReceiver;

/**
 * Tells the find-my service about the earbuds' state. Three receivers (ActionReceiver kind 11)
 * follow the status updates, the connection and the mute and find-my settings; lastFmmState is
 * the last find-my state reported, so only a change is sent again.
 */
public final class FmmDeviceStatusReceiver {
    private static final String PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";

    public final Context context;
    public final ActionReceiver statusReceiver;
    public final ActionReceiver connectionReceiver;
    public final ActionReceiver settingsReceiver;
    public boolean lastFmmState;

    public FmmDeviceStatusReceiver(Context context) {
        this.context = context;
        this.statusReceiver = register(context, "ACTION_MSG_ID_STATUS_UPDATED", "ACTION_DEVICE_EXTENDED_STATUS_READY");
        this.connectionReceiver = register(context, "ACTION_DEVICE_DISCONNECTED_FROM_CONNECT", "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        this.settingsReceiver = register(context, "ACTION_MUTE_EARBUD_STATUS_UPDATED", "ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED");
    }

    private ActionReceiver register(Context context, String... actions) {
        ActionReceiver receiver = new ActionReceiver(11, this);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(PREFIX + action);
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        return receiver;
    }
}
