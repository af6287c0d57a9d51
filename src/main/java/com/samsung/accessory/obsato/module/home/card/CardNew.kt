/*
 * Shows a home-screen inline cue card that points the user to tips, with an action button and a
 * close button. bind stores the InlineCueViewHolder and then calls release, which fills in the
 * texts, makes this object the click listener for both buttons and widens their touch areas.
 * onClick tells the two buttons apart by view id. Both buttons dismiss the card through the host
 * HomeActivity, and the action button also opens TipsListActivity.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.InlineCueViewHolder
import com.samsung.accessory.obsato.module.home.activity.HomeActivity
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity
import debug.DebugLog
import app.selloff.DeviceUtils
import logging.AppLog
import app.util2.AppUtils
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import piano.TouchExpander

class CardNew(activity: Activity) : CardFactory(), View.OnClickListener {
	/**
	 * Both click branches cast this to HomeActivity, so the card must be created with a
	 * HomeActivity or a click throws ClassCastException.
	 */
	val activity: Activity = activity
	var holder: InlineCueViewHolder? = null

	override fun bind(holder: CardHolderBase) {
		// The cast throws if another CardHolderBase subtype is passed. The holder is kept so that
		// release can fill it.
		this.holder = holder as InlineCueViewHolder
		release()
	}

	override fun createHolder(parent: RecyclerView): CardHolderBase {
		return InlineCueViewHolder(LayoutInflater.from(parent.context).inflate(Layout2.layout_inline_cue, parent, false))
	}

	override fun release() {
		// Until bind has stored a holder, release does nothing.
		val holder = this.holder ?: return
		holder.textDescription.setText(StringIds.whats_new_tips_description)
		// Copying the text just set lets accessibility read the description for the whole cue
		// layout.
		holder.layoutInlineCue.contentDescription = holder.textDescription.text
		holder.textAction.setText(StringIds.new_card_start_btn_txt)
		holder.textCancel.setText(StringIds.new_card_close_btn_txt)
		val textCancel: View = holder.textCancel
		textCancel.setOnClickListener(this)
		// Enlarge the touch area of the button once its parent is laid out
		try {
			val parent = textCancel.parent as View
			// Errors here, such as a parent that is not a View, are caught and logged, so the
			// action button below is still wired.
			parent.post(TouchExpander(textCancel, null, null, null, null, parent))
		} catch (e: Throwable) {
			e.printStackTrace()
			DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
		}
		val textAction: View = holder.textAction
		textAction.setOnClickListener(this)
		try {
			val parent = textAction.parent as View
			parent.post(TouchExpander(textAction, null, null, null, null, parent))
		} catch (e: Throwable) {
			e.printStackTrace()
			DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
		}
	}

	override fun onClick(view: View) {
		// A click on any view other than these two ids is ignored.
		if (view.id == ViewIds.text_cancel) {
			AppLog.log("Piano_CardNew", "onClick() : R.id.text_cancel:")
			Log.i("Piano_CardNew", "Card Whats new onClick() : text_cancel")
			(activity as HomeActivity).dismissNewCard()
		} else if (view.id == ViewIds.text_action) {
			AppLog.log("Piano_CardNew", "onClick() : R.id.text_action:")
			Log.i("Piano_CardNew", "Card Whats new onClick() : text_action")
			(activity as HomeActivity).dismissNewCard()
			activity.startActivity(Intent(activity, TipsListActivity::class.java))
			// Only the action path writes false under this key, stored with the current device
			// address. The close path leaves the key unchanged.
			AppUtils.putPreference("preference_tipcards.oobe_card_show_again", false, DeviceUtils.getDeviceAddress(), false)
		}
	}
}
