package app.setup.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Closes a ConnectionActivity when the earbuds disconnect (app.receiver.ActionReceiver's kind
 * 21).
 */
public final class DisconnectFinishReceiver extends BroadcastReceiver {
    public final ConnectionActivity target;

    public DisconnectFinishReceiver(ConnectionActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.w("Piano_ConnectionActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
        ((ConnectionActivity) this.target).finish();
    }
}
