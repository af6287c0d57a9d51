/*
 * Passes each incoming accessory message, with its type and payload, to the neck posture library
 * of the given manager, tagged with the device address fixed at construction.
 */
package accessory.core;

import android.util.Log;

import app.galteto.message.SppMessage;

public final class NeckMessageForwarder implements MessageListener {
    public final NeckPostureManagerImpl manager;
    public final String address;
    
    public NeckMessageForwarder(NeckPostureManagerImpl manager, String address) {
        this.manager = manager;
        this.address = address;
    }
    
    @Override
    public final void onMessage(SppMessage message) {
        // Any Throwable is logged and swallowed, so a bad message does not propagate back to
        // whoever dispatches messages to listeners.
        try {
            manager.neckLibrary.onSppMessageReceived(address, message.type, message.getPayload());
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("Piano_NeckManagerImpl", "onSppMessage() : Exception : " + e);
        }
    }
}
