/*
 * Passes device connect and disconnect broadcasts on to registered listeners. The constructor
 * registers connectionReceiver for the two CoreService actions on the application instance. From
 * then on, onReceive calls onConnected or onDisconnected on every entry in listeners. Callers add
 * listeners to the public list and, when done, clear it and unregister the receiver themselves, as
 * the self-diagnostics services do in cleanup.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import compat.PreviewFlags;

import java.util.ArrayList;

public class ConnectionStateManager {

	/**
	 * A plain list read by the for-each loops in onReceive; changing it from inside a callback
	 * would throw ConcurrentModificationException.
	 */
	public final ArrayList<ConnectionStateListener> listeners = new ArrayList<>();
	public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without an action return here, before action.equals would be called on
            // null.
            if (intent.getAction() == null) {
                return;
            }
            SDLog.logMessageWithTag("ConnectionStateManager", "mConnectedReceiver.onReceive ", "action: " + intent.getAction());
            String action = intent.getAction();


            // A DISCONNECTED action fails this test and falls through to the onDisconnected loop.
            // A CONNECTED action passes it, fails the inner test and notifies onConnected. Any
            // other action returns without notifying anyone.
            if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                    return;
                }
                for (ConnectionStateListener listener : listeners) {
                    listener.onConnected();
                }
                return;
            }
            for (ConnectionStateListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    };

	public ConnectionStateManager() {
        SDLog.logEnter("ConnectionStateManager", "ConnectionStateManager");
        IntentFilter deviceFilter = new IntentFilter();
        deviceFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        deviceFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // Registered on the application instance, so the receiver outlives any one screen and
        // stays active until unregisterReceiver is called on it.
        PreviewFlags.registerReceiver(Application.instance, connectionReceiver, deviceFilter, (String) null, 4);
    }
}
