/*
 * Runs a bound service whose onBind hands every client the one CoreServiceBinder created with it,
 * while start requests only log and return START_NOT_STICKY. A dump request dismisses the
 * notification from ServiceProvider's helper and writes nothing to the given writer.
 */
package com.samsung.accessory.obsato.core.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import accessory.core.CoreServiceBinder
import core.NotificationHelper
import logging.AppLog
import manager.ServiceProvider
import java.io.FileDescriptor
import java.io.PrintWriter

class MainService : Service(){

    val binder = CoreServiceBinder(this)

    override fun dump(fd: FileDescriptor, writer: PrintWriter, args: Array<String>) {
        AppLog.info(TAG, "dump sys")
        NotificationHelper.channelId
        // The !! throws NullPointerException when ServiceProvider has no notification helper.
        ServiceProvider.getNotificationHelper()!!.dismiss()
    }

    override fun onBind(intent: Intent): IBinder? {
        AppLog.info(TAG, "onBind()")
        return binder
    }

    override fun onCreate() {
        AppLog.info(TAG, "onCreate()")
        super.onCreate()
    }

    override fun onDestroy() {
        AppLog.info(TAG, "onDestroy()")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        AppLog.info(TAG, "onStartCommand()")

        return START_NOT_STICKY
    }

    companion object{
        private const val TAG = "Piano_MainService"
        /** What onStartCommand answers: not restarted after the system kills it. */
        const val DEFAULT_FLAGS = START_NOT_STICKY
    }
}
