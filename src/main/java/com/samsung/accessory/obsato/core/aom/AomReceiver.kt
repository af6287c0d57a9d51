/*
 * Broadcast receiver that acts only after setup is done and only when the broadcast names this
 * app's package, then opens a screen for the stored device. When the core service reports a
 * connection, it opens the voice wake-up activity in a fresh task. Otherwise it starts the launch
 * activity with launch mode 1009 and the stored address as deviceid.
 */
package com.samsung.accessory.obsato.core.aom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.selloff.DeviceUtils
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.LaunchActivity
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity

class AomReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false))
            return

        try {
            // A missing extras bundle throws here, and the exception is caught, so handling
            // continues as if the package matched.
            if (intent.extras!!.getString("packageName") != context.packageName) {
                return
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Returns if no last address is stored.
        val address = DeviceUtils.getDeviceAddress() ?: return
        // Nothing happens for an address that fails validation.
        if (DeviceUtils.isAddressValid(address)) {
            DeviceUtils.getDeviceAddress()
            if (Application.coreService.isConnected()) {
                val intent = Intent(context, BixbyVoiceWakeUpActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, LaunchActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("launch_mode", 1009)
                bundle.putString("deviceid", DeviceUtils.getDeviceAddress())
                intent.putExtras(bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
