package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.fmm.FmmRequestTask;

/**
 * Receives the find-my service's requests for the earbuds (ring, mute, device info). Each request
 * is handled on the main thread by FmmRequestTask, which replies to the service. Its class
 * name is also the sender id of the ring and mute changes the requests cause.
 */
public final class FmmRequestReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new FmmRequestTask(intent, context));
    }
}
