/*
 * Shows a card with the voice detect setting, whose look and behavior depend on whether the core
 * service is connected. bind stores the holder and calls release, which reads the connection
 * state, the earbud voice detect flag and a stored index that maps to a duration. It then updates
 * the switch, description, enabled state and icon alpha, and attaches click and check listeners
 * only while connected.
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.VoiceDetectCardHolder
import card.holder.VoiceDetectClickListener
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity
import common.CommonUtil
import accessory.core.CoreService2
import logging.AppLog
import app.util2.AppUtils
import app.resources2.Layout2
import app.resources2.Strings

class CardVoiceDetect(@JvmField val activity: Activity) : CardFactory() {
	/**
	 * This is reassigned from Application.coreService on every release and dereferenced with !!,
	 * so a null service throws.
	 */
	var manager: CoreService2? = null
	@JvmField var holder: VoiceDetectCardHolder? = null

	override fun bind(holder: CardHolderBase?) {
		this.holder = holder as VoiceDetectCardHolder?
		release()
	}

	override fun createHolder(parent: RecyclerView): CardHolderBase {
		return VoiceDetectCardHolder(LayoutInflater.from(parent.context).inflate(Layout2.card_voice_detect, parent, false))
	}

	override fun release() {
		AppLog.log("Piano_CardVoiceDetect", "updateUI()")
		val holder = this.holder ?: return

		manager = Application.coreService
		val isNotConnected = !manager!!.isConnected()
		// Disconnected cards get the whole item view tree disabled.
		CommonUtil.setEnabledTree(holder.itemView, !isNotConnected)
		// Example: when disconnected, the icon is dimmed to 0.4 alpha on top of the disabled tree.
		val alpha = if (manager!!.isConnected()) 1.0f else 0.4f
		holder.iconView.alpha = alpha
		// Falls back to index 1 when nothing is stored; VoiceDetectActivity turns the index into a
		// duration.
		val index = AppUtils.getInt(1, "preference_voice_detect.index")
		val duration = VoiceDetectActivity.getDurationForIndex(index)
		val checked = Application.coreService.earBudsInfo.voiceDetect
		holder.switchView.isChecked = checked
		// duration both picks the plural form and fills the number into the text, so in English a
		// duration of 1 uses the singular form.
		holder.descriptionText.text = Application.instance.resources.getQuantityString(Strings.voice_detect_card_desc, duration, duration)

		var view: TextView? = null
		if (holder.switchView.isChecked) {
			view = holder.descriptionText
		}
		// The focus block gets the description view only while the switch is on, and null
		// otherwise.
		holder.focusBlockLayout.setView(view)

		// Clearing this first stops a disconnected card from keeping a card-tap listener set by an
		// earlier binding.
		holder.layout.setOnClickListener(null)
		if (manager!!.isConnected()) {
			// The card body and the switch area share one listener class bound to this card, told
			// apart only by the int argument.
			val cardClickListener = VoiceDetectClickListener(this, 0)
			holder.layout.setOnClickListener(cardClickListener)
			val switchClickListener = VoiceDetectClickListener(this, 1)
			holder.switchLayout.setOnClickListener(switchClickListener)

			val checkedChangeListener = VoiceDetectSwitchListener(this)
			holder.switchView.setOnCheckedChangeListener(checkedChangeListener)
		}
	}
}
