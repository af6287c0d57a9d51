/*
 * Provides a home-list tip card for ambient sound during calls, with a "not now" action and a "try
 * it" action. bind stores the holder and calls release, which sets the texts and sends both
 * actions to this card's onClick. Each choice writes tip-card preferences and then asks the host
 * activity to dismiss the card, so that activity must implement CardActionListener.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import common.CommonUtil
import debug.DebugLog
import logging.AppLog
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.util2.AppUtils
import card.holder.CardActionListener
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.TextDescriptionCardHolder
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity
import piano.TouchExpander

class CardAmbientSoundDuringCalls(val activity: Activity) : CardFactory(), View.OnClickListener {

    var viewHolder: TextDescriptionCardHolder? = null

    override fun bind(holder: CardHolderBase) {
        viewHolder = holder as TextDescriptionCardHolder
        release()
    }

    override fun createHolder(view: RecyclerView): CardHolderBase {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = LayoutInflater.from(view.context).inflate(Layout2.layout_inline_cue, view, false)
        return TextDescriptionCardHolder(view)
    }

    override fun release() {
        val holder = viewHolder ?: return
        holder.descriptionText.setText(StringIds.card_ambient_sound_during_call_desc)
        // The whole cue layout announces the description text to accessibility services.
        holder.inlineCueLayout.contentDescription = holder.descriptionText.text
        holder.cancelText.setText(StringIds.not_now)
        holder.actionText.setText(StringIds.try_it)
        val cancelView = holder.cancelText
        cancelView.setOnClickListener(this)
        // Both actions get a posted TouchExpander; if a parent isn't a View, the cast error is
        // caught and only logged, and the click listener stays set.
        try {
            val parent = cancelView.parent as View
            parent.post(TouchExpander(cancelView, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }
        val actionView = holder.actionText
        actionView.setOnClickListener(this)
        try {
            val parent = actionView.parent as View
            parent.post(TouchExpander(actionView, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        // "Not now" sets do_not_show and clears show_again. "Try it" opens
        // AmbientDuringCallsActivity and clears only show_again. Any other view id does nothing.
        if (id == ViewIds.text_cancel) {
            AppLog.log("Piano_CardAmbientSoundDuringCalls", "R.id.text_cancel")
            CommonUtil.sendEvent2("CUE0008", "102", null, null)
            AppUtils.putBoolean("preference_tipcards.ambient_sound_during_call_do_not_show", true)
            AppUtils.putBoolean("preference_tipcards.ambient_sound_during_call_show_again", false)
            (activity as CardActionListener).onCardDismiss()
        } else if (id == ViewIds.text_action) {
            AppLog.log("Piano_CardAmbientSoundDuringCalls", "R.id.text_action")
            CommonUtil.sendEvent2("CUE0009", "102", null, null)
            activity.startActivity(Intent(activity, AmbientDuringCallsActivity::class.java))
            AppUtils.putBoolean("preference_tipcards.ambient_sound_during_call_show_again", false)
            (activity as CardActionListener).onCardDismiss()
        }
    }
}
