/*
 * Callback contract for reacting when a connection is made or lost.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces;

public interface ConnectionStateListener {
    void onConnected();
    void onDisconnected();
}
