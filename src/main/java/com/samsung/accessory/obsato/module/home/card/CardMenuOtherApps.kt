/*
 * Drives the other-apps menu card with find-my-earbuds, diagnostics and auracast rows: bind stores
 * the holder and calls release, which redraws from the core service. The diagnostics row and its
 * divider show only when the package named by vocPackageName is installed. The auracast row shows
 * only when isAuracastSupported is true and the stored connection state for the device equals 2.
 * Rows are enabled and dimmed by connection, except that find-my-earbuds is also enabled when
 * finding is registered or ready and offline finding is on.
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.content.pm.PackageManager
import android.os.SemSystemProperties
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import accessory.core.CoreService2
import app.piano.PianoUtil
import app.resources2.Layout2
import app.elsanor.PianoHelper
import app.selloff.DeviceUtils
import app.support.SupportUtils
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.OtherAppsClickListener
import card.holder.OtherAppsViewHolder
import com.samsung.accessory.obsato.Application
import com.samsung.android.bluetooth.SemLeBroadcastAssistant
import device.ConnectionStateStore
import common.CommonUtil
import piano.AddressUtil

class CardMenuOtherApps(@JvmField val activity: Activity) : CardFactory() {
    @JvmField val logTag = "Piano_CardMenuOtherApps"

    var holder: OtherAppsViewHolder? = null

    var settings: CoreService2? = null

    /**
     * Read with a default of false, so a missing property counts as not supported.
     */
    val auracastPropertyKey = "bluetooth.profile.bap.broadcast.assist.enabled"
    val vocPackageName = "com.samsung.android.voc"
    @JvmField val broadcastSettingsAction = "android.settings.MEDIA_BROADCAST_DIALOG"
    @JvmField val deviceAddressExtra = "device_address"
    @JvmField val forceAssistantExtra = "force_assistant"

    /**
     * Created once per card; indices 2, 1 and 0 go to find-my-earbuds, diagnostics and auracast.
     */
    val firstClickListener = OtherAppsClickListener(this, 2)
    val secondClickListener = OtherAppsClickListener(this, 1)
    val thirdClickListener = OtherAppsClickListener(this, 0)

    /**
     * Evaluated once when the card is constructed, not on each redraw.
     */
    val leAudioSupported = SemLeBroadcastAssistant.isLeBroadcastAssistantSupported()

    override fun bind(holder: CardHolderBase?) {
        this.holder = holder as OtherAppsViewHolder?
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(Layout2.card_menu_other_apps, parent, false)
        return OtherAppsViewHolder(view)
    }

    override fun release() {
        Log.i(logTag, "updateUI")
        holder ?: return

        settings = Application.getCoreService()

        // getPackageInfo throws NameNotFoundException when the package is absent, which becomes
        // false here.
        val isPackageInstalled = try {
            val pm = Application.getContext().packageManager
            pm.getPackageInfo(vocPackageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
        if (!isPackageInstalled) {
            holder!!.layoutDiagnostics.visibility = View.GONE
            holder!!.dividerDiagnostics.visibility = View.GONE
        } else {
            holder!!.layoutDiagnostics.visibility = View.VISIBLE
            holder!!.dividerDiagnostics.visibility = View.VISIBLE
        }

        // If no device is found for the address, the state is null and the auracast row and
        // divider keep whatever visibility and enabled state they already had.
        val leAudioState = AddressUtil.getBluetoothDevice(settings!!.deviceAddress)?.let {
            ConnectionStateStore.getConnectionState(it)
        }
        if (leAudioState != null) {
            Log.i(logTag, "updateUIAuracast() LE audio state: " + leAudioState)
            // isAuracastSupported reads settings, so it needs the assignment above; it is
            // evaluated again for each of these three lines.
            CommonUtil.setEnabledTree(holder!!.layoutAuracast, isAuracastSupported() && leAudioState == 2)
            holder!!.layoutAuracast.visibility = if (isAuracastSupported() && leAudioState == 2) View.VISIBLE else View.GONE
            holder!!.dividerAuracast.visibility = if (isAuracastSupported() && leAudioState == 2) View.VISIBLE else View.GONE
        }

        CommonUtil.setEnabledTree(holder!!.layoutDiagnostics, settings!!.isConnected())

        holder!!.iconDiagnostics.alpha = if (settings!!.isConnected()) 1F else 0.4F

        CommonUtil.setEnabledTree(holder!!.layoutFindMyEarbuds, settings!!.isConnected())

        holder!!.iconFindMyEarbuds.alpha = if (settings!!.isConnected()) 1F else 0.4F
        // Overrides the connection-based state just set: with finding registered for the device
        // address or the find service ready, and offline finding enabled, the row is enabled at
        // full alpha even when disconnected.
        if ((PianoUtil.isFindRegistered(Application.getContext(), DeviceUtils.getDeviceAddress()) || SupportUtils.isFmeServiceReady()) && PianoHelper.isOfflineFindingEnabled()) {
            CommonUtil.setEnabledTree(holder!!.layoutFindMyEarbuds, true)
            holder!!.iconFindMyEarbuds.alpha = 1F
        }
        // Find-my-earbuds gets its listener whether or not connected; the connected branch below
        // sets the same listener again.
        holder!!.layoutFindMyEarbuds.setOnClickListener(firstClickListener)

        holder!!.layoutDiagnostics.setOnClickListener(null)

        holder!!.layoutAuracast.setOnClickListener(null)

        if (settings!!.isConnected()) {
            holder!!.layoutFindMyEarbuds.setOnClickListener(firstClickListener)

            holder!!.layoutDiagnostics.setOnClickListener(secondClickListener)

            holder!!.layoutAuracast.setOnClickListener(thirdClickListener)
        }
    }

    /**
     * True only when connected, the broadcast-assist property is true and leAudioSupported is
     * true.
     */
    fun isAuracastSupported(): Boolean {
        val isBroadcastAssistantSupported = SemSystemProperties.getBoolean(auracastPropertyKey, false)
        val isLeBroadcastAssistantSupport = leAudioSupported
        Log.i(logTag, "checkSupportAuracastBroadcast: isBroadcastAssistantSupported() $isBroadcastAssistantSupported isLeBroadcastAssistantSupport: $isLeBroadcastAssistantSupport")
        return settings!!.isConnected() && SemSystemProperties.getBoolean(auracastPropertyKey, false) && isLeBroadcastAssistantSupport
    }
}
