/*
 * Builds and updates the accessibility card in the home list. createHolder inflates the card, and
 * bind stores the holder and then calls release, which does the actual UI update. The card is
 * enabled, fully opaque and clickable only while Application.coreService reports a connection.
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import accessory.core.CoreService2
import common.CommonUtil
import app.legal.ClickDispatcher
import app.resources2.Layout2
import card.holder.AccessibilityCardHolder
import card.holder.CardFactory
import card.holder.CardHolderBase
import com.samsung.accessory.obsato.Application

class CardAccessibility(@JvmField val activity: Activity) : CardFactory() {

    var cardViewHolder: AccessibilityCardHolder? = null
    lateinit var device: CoreService2
    @JvmField val logTag = "Piano_CardAccessibility"

    /**
     * One dispatcher per card, attached again on each connected release instead of being
     * recreated.
     */
    val clickListener = ClickDispatcher(1, this)

    override fun bind(holder: CardHolderBase) {
        cardViewHolder = holder as AccessibilityCardHolder
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        val view = LayoutInflater.from(parent.context).inflate(Layout2.card_accessibility, parent, false)
        return AccessibilityCardHolder(view)
    }

    override fun release() {
        Log.i(logTag, "updateUI")
        // Does nothing until bind has stored a holder; device is assigned only after that.
        val holder = cardViewHolder ?: return
        device = Application.coreService
        val connected = device.isConnected()
        CommonUtil.setEnabledTree(holder.accessibilityLayout, connected)
        // A disconnected card gets its layout tree disabled and its icon dimmed to 40% opacity.
        val alpha = if (device.isConnected()) 1.0f else 0.4f
        holder.iconView.setAlpha(alpha)
        // The listener is cleared first, so a card that was connected on an earlier call stops
        // responding once the device disconnects.
        holder.accessibilityLayout.setOnClickListener(null)
        if (device.isConnected()) {
            holder.accessibilityLayout.setOnClickListener(clickListener)
        }
    }
}
