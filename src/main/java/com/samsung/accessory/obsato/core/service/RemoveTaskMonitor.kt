/*
 * Watches for its app task being removed. Each start command registers taskReceiver for a device
 * plugin start action, protected by a permission, with both the action and the permission chosen
 * by DeviceUtils.isAppNameUsed. Removing the task unregisters the receiver and stops the service,
 * and onDestroy tries the unregister again.
 */
package com.samsung.accessory.obsato.core.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import compat.PreviewFlags
import app.selloff.DeviceUtils
import app.bluetooth2.AppEventReceiver

class RemoveTaskMonitor : Service() {
    val taskReceiver = AppEventReceiver(6)

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means the service cannot be bound and runs only as a started service.
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(MyPackage, "registerMainReceiver")
        val intentFilter = IntentFilter()
        // Broadcast senders must hold this permission to reach the receiver; it is picked by the
        // same check as the action below.
        val permission = if (DeviceUtils.isAppNameUsed())
            "com.samsung.accessory.obsato.permission.ACCESS_UNIFIED_HOST_MANAGER"
        else
            "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER"
        intentFilter.addAction(if (DeviceUtils.isAppNameUsed()) "com.samsung.accessory.obsato.ACTION_START_DEVICE_PLUGIN" else "com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN")
        // Registration happens on every start command and is undone in onTaskRemoved or onDestroy.
        PreviewFlags.registerReceiver(this, this.taskReceiver, intentFilter, permission, 2)
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.i(MyPackage, "This task removed from task list!")
        try {
            // Throws IllegalArgumentException if no start command registered the receiver; it is
            // caught and printed.
            unregisterReceiver(this.taskReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // stopSelf leads to onDestroy, which tries the unregister again.
        stopSelf()
    }

    override fun onDestroy() {
        Log.i(MyPackage, "onDestroy()")
        try {
            // Already unregistered when onTaskRemoved ran first, or never registered.
            unregisterReceiver(this.taskReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        private const val MyPackage: String = "Piano_RemoveTaskMonitor"
    }
}
