/*
 * Runs a bound service for a quick panel client, and each bind returns a new Messenger over the
 * one messageHandler. The quick panel manager's receiver listens for core service broadcasts:
 * status, noise control, touchpad, equalizer, voice boost, volume normalization and disconnect. It
 * also listens for the system locale change. The manager comes from AudioCalibrator and may be
 * null, in which case onCreate registers nothing and onDestroy unregisters nothing, since both
 * make the same null check. onUnbind removes the client messenger from the manager's list when
 * both exist.
 */
package com.samsung.accessory.obsato.core.budscontroller

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Messenger
import androidx.datastore.preferences.protobuf.h_2
import androidx.picker.widget.d_2
import compat.PreviewFlags
import buds.controller.BudsControllerQuickPanelManager
import intents.IntentFilterUtil
import logging.AppLog
import app.widget.AudioCalibrator

class BudsControllerQuickPanelService : Service() {
    init {
        h_2.a("buds_controller_quick_panel_service_worker@${this}")
    }

    val messageHandler = d_2(2, this)
    var clientMessenger: Messenger? = null
    lateinit var mContext: BudsControllerQuickPanelService

    override fun onBind(intent: Intent): IBinder? {
        AppLog.info(TAG, "onBind()")
        // Each bind creates a new Messenger, but every one wraps the same messageHandler, so all
        // clients reach one handler.
        return Messenger(this.messageHandler).binder
    }

    override fun onCreate() {
        AppLog.info(TAG, "onCreate()")
        super.onCreate()
        this.mContext = this
        val manager = AudioCalibrator.getQuickPanelManager(this)
        if (manager != null) {
            val filter = IntentFilter()
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED")
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED")
            // Adds four actions in one call, mixing the system LOCALE_CHANGED broadcast with the
            // core service ones.
            IntentFilterUtil.addActions(
                filter,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "android.intent.action.LOCALE_CHANGED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE"
            )
            filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED")
            // The !! throws NullPointerException when the manager has no context; the receiver is
            // registered on that context, not on this service.
            val context: Context = BudsControllerQuickPanelManager.context!!
            PreviewFlags.registerReceiver(context, manager.receiver, filter, null, 4)
        }
    }

    override fun onDestroy() {
        AppLog.info(TAG, "onDestroy()")
        super.onDestroy()
        val manager = AudioCalibrator.getQuickPanelManager(this.mContext)
        if (manager != null) {
            val context: Context = BudsControllerQuickPanelManager.context!!
            context.unregisterReceiver(manager.receiver)
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        AppLog.info(TAG, "onUnbind()")
        // The safe calls skip the removal when clientMessenger, the manager or its messengers list
        // is null.
        this.clientMessenger?.let {
            AudioCalibrator.getQuickPanelManager(this.mContext)?.messengers?.remove(it)
        }
        return super.onUnbind(intent)
    }

    companion object {
        private const val TAG = "Piano_BudsControllerQuickPanelService"
    }
}
