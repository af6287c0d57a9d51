/*
 * Runs a bound service through which clients exchange messages with the buds controller manager.
 * Messages sent to the binder from onBind land on worker, whose callback onCreate sets to a
 * MessageDispatcher. The manager's receiver, registered in onCreate, listens for the core
 * service's status, noise control, touchpad, spatial audio and connection broadcasts. onCreate
 * must run before onDestroy or onUnbind, since both read mContext, and onDestroy unregisters the
 * receiver from the same manager context it was registered on.
 */
package com.samsung.accessory.obsato.core.budscontroller

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Messenger
import androidx.datastore.preferences.protobuf.h_2
import compat.PreviewFlags
import buds.controller.BudsControllerMessengerManager
import app.dispatch.MessageDispatcher
import logging.AppLog

class BudsControllerMessengerService : Service() {
    /**
     * The name carries this instance's toString, so each service instance gets its own worker
     * name.
     */
    val worker = h_2.a("buds_controller_messenger_service_worker@${this}")
    val messenger: Messenger = Messenger(this.worker)
    var clientMessenger: Messenger? = null
    /**
     * Being lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: BudsControllerMessengerService

    override fun onBind(intent: Intent): IBinder? {
        AppLog.info(TAG, "onBind()")
        return this.messenger.binder
    }

    override fun onCreate() {
        AppLog.info(TAG, "onCreate()")
        super.onCreate()
        this.mContext = this
        val manager = BudsControllerMessengerManager.getInstance(this)
        val filter = IntentFilter()
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED")
        // Registered on the manager's context rather than on this service, so onDestroy must
        // unregister through that same context.
        PreviewFlags.registerReceiver(BudsControllerMessengerManager.context, manager.receiver, filter, null, 4)
        // Set in onCreate, which runs before onBind hands out the binder, so the dispatcher is in
        // place before client messages arrive.
        this.worker.callback = MessageDispatcher(4, this)
    }

    override fun onDestroy() {
        AppLog.info(TAG, "onDestroy()")
        super.onDestroy()
        val manager = BudsControllerMessengerManager.getInstance(this.mContext)
        BudsControllerMessengerManager.context.unregisterReceiver(manager.receiver)
    }

    override fun onUnbind(intent: Intent): Boolean {
        AppLog.info(TAG, "onUnbind()")
        // Drops clientMessenger from the manager's messengers list before the default unbind
        // handling.
        BudsControllerMessengerManager.getInstance(this.mContext).messengers.remove(this.clientMessenger)
        return super.onUnbind(intent)
    }

    companion object {
        private const val TAG = "Piano_BudsControllerMessengerService"
        /** The value a message field carries when it has none, as an unset Message field reads. */
        const val BC_MSG_VALUE_DEFAULT = 0
    }
}
