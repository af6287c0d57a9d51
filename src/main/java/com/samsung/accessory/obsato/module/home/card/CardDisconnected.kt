/*
 * Shows the home card for disconnected earbuds and handles its action button. bind stores a
 * ProgressCardHolder and calls release, which redraws the card from retryMode, the device type,
 * the connection state and game mode. onClick either opens the system Bluetooth settings in game
 * mode or hands the action to the activity and sets retryMode, which takes effect at the next
 * redraw. When the connection state reads 2, release clears retryMode and posts a
 * DisconnectedCardDismisser instead of filling in connecting text.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import debug.DebugLog
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.bluetooth2.OperationModeCache
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import card.holder.CardActionListener
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.ProgressCardHolder
import com.samsung.accessory.obsato.Application
import common.CommonUtil
import logging.AppLog
import piano.TouchExpander

class CardDisconnected(activity: Activity) : CardFactory(), View.OnClickListener {
    /**
     * onClick casts this activity to CardActionListener, so the activity passed in must implement
     * it or the tap throws ClassCastException.
     */
    @JvmField val activity: Activity

    private var holder: ProgressCardHolder? = null
    /**
     * Set after a non-game-mode action tap and cleared once state 2 is seen; it selects the
     * "couldn't connect / try again" wording.
     */
    private var retryMode = false

    /**
     * Handler() binds to the Looper of the constructing thread, so the card must be created on a
     * thread that has one.
     */
    private val handler = Handler()

    init {
        this.activity = activity
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.text_action) {
            AppLog.log("Piano_CardDisconnected", "R.id.text_action")
            val isGMode = OperationModeCache.isGameMode(DeviceUtils.getDeviceAddress())
            if (isGMode) {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                // If no activity resolves the settings intent, the exception is logged and
                // dropped, so the tap does nothing visible.
                try {
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    Log.e("Piano_BluetoothSettings", "startActivityFrom() : Exception : " + e.message)
                }
            } else {
                (activity as CardActionListener).onCardAction()
                CommonUtil.sendEvent2("CUE0001", "102", null, null)
                // onClick does not redraw, so the retry wording appears only when bind or release
                // runs again.
                retryMode = true
            }
        }
    }

    override fun bind(holder: CardHolderBase) {
        // The cast matches createHolder, which always builds a ProgressCardHolder.
        this.holder = holder as ProgressCardHolder
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        return ProgressCardHolder(LayoutInflater.from(parent.context).inflate(Layout2.layout_inline_cue, parent, false))
    }

    override fun release() {
        // Called before bind, release returns here and does nothing.
        val holder = holder ?: return
        if (retryMode) {
            holder.descriptionText.setText(StringIds.couldn_t_connect_to_your_earbuds)
            holder.actionText.setText(StringIds.try_again)
        } else {
            holder.descriptionText.setText(
                if (DeviceUtils.isTablet()) {
                    StringIds.your_earbuds_are_t_connected_to_your_tablet
                } else {
                    StringIds.your_earbuds_are_t_connected_to_your_phone
                }
            )
            holder.actionText.setText(StringIds.connect)
        }
        // Visibilities are reset on every redraw so a recycled holder does not keep the progress
        // layout from a previous state.
        holder.actionText.visibility = View.VISIBLE
        holder.progressBar.visibility = View.INVISIBLE

        // States 1 and 3 show the connecting progress, state 2 removes this card
        val state = Application.coreService.getConnectionState()
        if (state == 2) {
            retryMode = false
            AppLog.log("Piano_CardDisconnected", "postRemoveTipsCard()")
            // Dropping earlier posts means repeated redraws in state 2 leave at most one dismisser
            // queued.
            handler.removeCallbacksAndMessages(null)
            // Posting runs the dismisser after this redraw returns, not in the middle of it.
            handler.post(DisconnectedCardDismisser(this))
        } else if (state == 1) {
            holder.descriptionText.setText(StringIds.connecting_to_your_earbuds)
            holder.actionText.visibility = View.INVISIBLE
            holder.progressBar.visibility = View.VISIBLE
        } else if (state == 3) {
            holder.descriptionText.setText(StringIds.connecting_to_your_earbuds)
            holder.actionText.visibility = View.INVISIBLE
            holder.progressBar.visibility = View.VISIBLE
        }
        // Runs after the state checks, so in game mode the action label is always the
        // tips-settings text, whichever description was chosen.
        if (OperationModeCache.isGameMode(DeviceUtils.getDeviceAddress())) {
            holder.actionText.setText(StringIds.tips_settings)
        }
        // Copied after every text change so the accessibility description matches the final
        // visible description.
        holder.inlineCueLayout.contentDescription = holder.descriptionText.text
        holder.cancelText.visibility = View.GONE

        holder.cancelText.setOnClickListener(this)
        // Expand the touch area of the button
        try {
            val cancelParent = holder.cancelText.parent as View
            // Posted to the parent so the expansion runs after layout; if the parent is not a
            // View, the cast fails, is logged, and the button keeps its normal touch area.
            cancelParent.post(TouchExpander(holder.cancelText, null, null, null, null, cancelParent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }

        holder.actionText.setOnClickListener(this)
        // Expand the touch area of the button
        try {
            val actionParent = holder.actionText.parent as View
            actionParent.post(TouchExpander(holder.actionText, null, null, null, null, actionParent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }

        holder.dividerView.visibility = View.GONE
    }
}
