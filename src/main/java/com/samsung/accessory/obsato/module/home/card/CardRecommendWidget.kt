/*
 * Shows a card that suggests pinning the app's home-screen widget, and decides whether that card
 * should appear at all. needToShow3 returns true only when WidgetUtil.isVersionSupported is false,
 * the device and launcher support widgets and pin requests, and the activity was not opened from
 * setup wizard. The show-again preference must also still be true, and no
 * WidgetBudsControllerProvider widget may exist yet. bind stores the holder and calls release,
 * which sets the texts and wires both buttons to onClick. Close records an analytics event, clears
 * the preference and asks the activity, as a CardActionListener, to dismiss the card. Add records
 * an event and requests a pinned widget.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import card.holder.CardActionListener
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.TextActionCardHolder
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider
import com.samsung.accessory.obsato.core.bigdata.SA
import common.CommonUtil
import debug.DebugLog
import app.selloff.DeviceUtils
import logging.AppLog
import app.util2.AppUtils
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import piano.TouchExpander
import common.LogUtil
import app.glance.template.WidgetUtils
import widget2.WidgetUtil

open class CardRecommendWidget(activity: Activity) : CardFactory(), View.OnClickListener {
	val activity: Activity = activity
	var holder: TextActionCardHolder? = null

	companion object {
		@JvmStatic
		fun needToShow3(activity: Activity?): Boolean {
			var needToShow = false
			// This early return skips the final log line.
			if (WidgetUtil.isVersionSupported) {
				return false
			}
			if (DeviceUtils.isWidgetSupported()) {
				var requestPinAppWidgetSupported = false
				try {
					// Any error while querying the launcher counts as no pin support.
					requestPinAppWidgetSupported = AppWidgetManager.getInstance(Application.instance).isRequestPinAppWidgetSupported
				} catch (e: Throwable) {
					e.printStackTrace()
					requestPinAppWidgetSupported = false
				}
				if (requestPinAppWidgetSupported) {
					// A launch coming from setup wizard hides the card for that launch, whatever
					// the preference says.
					val isReturningFromSetupWizard = activity!!.intent.getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false)
					if (!isReturningFromSetupWizard && AppUtils.getBoolean("preference_tipcards.recommed_widget_show_again", true)) {
						val application = Application.instance
						var hasWidget = false
						try {
							val appWidgetManager = AppWidgetManager.getInstance(application)
							// A size above zero means at least one instance of this provider's
							// widget is already placed.
							hasWidget = appWidgetManager.getAppWidgetIds(ComponentName(application, WidgetBudsControllerProvider::class.java)).size > 0
						} catch (e: Exception) {
							hasWidget = false
						}
						if (hasWidget) {
							// Once a widget exists, the flag is cleared, so later calls stop at
							// the preference check. Debuggable builds keep it true, so the full
							// check runs again each time.
							if (!Application.isDebuggable) {
								AppUtils.putBoolean("preference_tipcards.recommed_widget_show_again", false)
							}
						} else {
							// Example: widgets and pin supported, not from setup wizard, flag
							// true, zero widget ids, so needToShow becomes true.
							needToShow = true
						}
					}
				}
			}
			LogUtil.logValue("needToShow() : ", needToShow, "Piano_CardRecommendWidget")
			return needToShow
		}
	}

	final override fun bind(holder: CardHolderBase) {
		this.holder = holder as TextActionCardHolder
		release()
	}

	final override fun createHolder(view: RecyclerView): CardHolderBase? {
		// Uses the same inline cue layout as the tips card, wrapped in a different holder type.
		return TextActionCardHolder(LayoutInflater.from(view.context).inflate(Layout2.layout_inline_cue, view, false))
	}

	final override fun release() {
		val holder = this.holder ?: return
		holder.descriptionText.setText(StringIds.recommend_to_install_widget_desc)
		holder.inlineCueLayout.contentDescription = holder.descriptionText.text
		// The cancel label is not set here.
		holder.actionText.setText(StringIds.add_now)
		val cancelText: View = holder.cancelText
		cancelText.setOnClickListener(this)
		// Enlarge the touch area of the button once its parent is laid out
		try {
			val parent = cancelText.parent as View
			parent.post(TouchExpander(cancelText, null, null, null, null, parent))
		} catch (e: Throwable) {
			e.printStackTrace()
			DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
		}
		val actionText: View = holder.actionText
		actionText.setOnClickListener(this)
		try {
			val parent = actionText.parent as View
			parent.post(TouchExpander(actionText, null, null, null, null, parent))
		} catch (e: Throwable) {
			e.printStackTrace()
			DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
		}
	}

	final override fun onClick(view: View) {
		if (view.id == ViewIds.text_cancel) {
			AppLog.log("Piano_CardRecommendWidget", "onClick() : R.id.text_cancel:")
			// The event is sent before the preference is written and before the card is dismissed.
			CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_LATER, "102", null, null)
			// With the flag false, needToShow3 returns false on every later call that reaches the
			// preference check.
			AppUtils.putBoolean("preference_tipcards.recommed_widget_show_again", false)
			(activity as CardActionListener).onCardDismiss()
		} else if (view.id == ViewIds.text_action) {
			AppLog.log("Piano_CardRecommendWidget", "onClick() : R.id.text_action:")
			CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_ADD, "102", null, null)
			// This path neither dismisses the card nor clears the preference. needToShow3 drops
			// the card later, once a widget id exists.
			WidgetUtils.requestPinWidget(Bundle())
		}
	}
}
