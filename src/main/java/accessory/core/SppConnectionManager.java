package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.galteto.message.SppMessage;

/**
 * The core service's side of the SPP link: received messages go to listener (the core service)
 * and connection state changes to messageHandler's service. On connect the initial requests are
 * sent once the link is up (CoreStartTask).
 */
public final class SppConnectionManager {
    public final CoreService2 listener;
    public final SppMessageHandler messageHandler;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SppConnectionManager(CoreService2 listener, SppMessageHandler messageHandler) {
        this.listener = listener;
        this.messageHandler = messageHandler;
    }

    public final void onMessageReceived(SppMessage message) {
        listener.processMessage(message);
    }

    /** Sends the requests the earbuds answer with their status after the link came up. */
    public static void startCore(SppConnectionManager manager) {
        Log.i("Piano_SppConnectionManager", "startCore()");
        manager.messageHandler.sendInitialRequests();
    }

    /** Passes a link state change to the core service; a new link gets the initial requests. */
    public final void onConnectionStateChanged(BluetoothDevice device, int state) {
        listener.setConnectionState(device, state);
        if (state == 2) {
            handler.post(new CoreStartTask(this));
        }
    }
}
