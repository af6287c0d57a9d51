/*
 * Provides the home-list card that suggests automatic earbud software updates, along with static
 * rules for when it may appear. initShowTime stores a first show time once. shouldShow compares
 * the current time with that value and also checks the feature, terms, auto-update mode and
 * country. Cancelling pushes the time 30 days ahead. All three use the preference
 * preference_tipcards.auto_update_fota_card_show_time in epoch milliseconds, and both actions
 * dismiss the card through the host activity.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import strings.ArrayUtils
import common.CommonUtil
import debug.DebugLog
import logging.AppLog
import model.ExcludedModelList
import app.resources2.AudioFeature
import app.resources2.FeatureChecker
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.util2.AppUtils
import card.holder.CardActionListener
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.TextCueCardHolder
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity
import fota.FotaDeviceState
import piano.TouchExpander

class CardAutoUpdateFota(val activity: Activity) : CardFactory(), View.OnClickListener {

    var viewHolder: TextCueCardHolder? = null

    override fun bind(holder: CardHolderBase) {
        viewHolder = holder as TextCueCardHolder
        release()
    }

    override fun createHolder(view: RecyclerView): CardHolderBase {
        // Inflated without attaching, because the RecyclerView adds the item view itself.
        return TextCueCardHolder(LayoutInflater.from(view.context).inflate(Layout2.layout_inline_cue, view, false))
    }

    override fun release() {
        val holder = viewHolder ?: return
        // Only the description and action labels are set; the cancel label keeps the text the
        // layout gives it.
        holder.descriptionText.setText(StringIds.fota_background_update_card)
        holder.inlineCueLayout.contentDescription = holder.descriptionText.text
        holder.actionText.setText(StringIds.menu_settings)
        val cancelView = holder.cancelText
        cancelView.setOnClickListener(this)
        // Each action view gets a posted TouchExpander; a cast failure is caught and logged, and
        // the view's click listener is already set.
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
        if (id == ViewIds.text_cancel) {
            AppLog.log("Piano_CardAutoUpdateFota", "onClick() : R.id.text_cancel")
            // 30L keeps the arithmetic in Long: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which
            // is above Int's maximum of 2,147,483,647.
            val nextShowTime = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000  // next 30 days
            AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", nextShowTime)
            AppLog.log("Piano_CardAutoUpdateFota", "onClick() : nextShowTime=" + CommonUtil.formatTimestamp(nextShowTime))
            (activity as CardActionListener).onCardDismiss()
        } else if (id == ViewIds.text_action) {
            AppLog.log("Piano_CardAutoUpdateFota", "onClick() : R.id.text_action")
            // This path opens the update screen on its "layout_auto_update" layout and leaves the
            // stored show time unchanged.
            CommonUtil.startActivityWithLayout(activity, EarbudsSoftwareUpdateActivity::class.java, "layout_auto_update")
            (activity as CardActionListener).onCardDismiss()
        }
    }

    companion object {
        @JvmStatic
        fun initShowTime() {
            val showTime = AppUtils.getLong("preference_tipcards.auto_update_fota_card_show_time")
            if (showTime == 0L) {
                val nextShowTime = System.currentTimeMillis() + (if (!Application.isDebuggable) 7L * 24 * 60 * 60 * 1000 else 0)  // next 7 days
                AppLog.log("Piano_CardAutoUpdateFota", "Card Auto Update Fota : nextShowTime=" + CommonUtil.formatTimestamp(nextShowTime))
                AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", nextShowTime)
            }
        }

        @JvmStatic
        fun shouldShow(): Boolean  {
            // show_again defaults to true, so only a stored false stops the card here.
            if (!AppUtils.getBoolean("preference_tipcards.auto_update_fota_card_show_again", true)) {
                return false
            }
            val showTime = AppUtils.getLong("preference_tipcards.auto_update_fota_card_show_time")
            val currentTimeMillis = System.currentTimeMillis()
            AppLog.log("Piano_CardAutoUpdateFota", "Auto Update Fota : showTime=" + CommonUtil.formatTimestamp(showTime) + ", curTime=" + CommonUtil.formatTimestamp(currentTimeMillis))
            // A show time of 0, for example before initShowTime has run, always counts as reached.
            val timeReached = currentTimeMillis >= showTime

            val fotaState = FotaDeviceState.getAutoUpdateMode()
            val countryCode = DeviceUtils.getCountryCode()
            // The card can show only when the country code is in ExcludedModelList(1).
            val countryListed = ExcludedModelList(1).contains(countryCode)
            // Log entries 1 to 5 follow the five conditions of the return below, in the same
            // order.
            AppLog.log("Piano_CardAutoUpdateFota", "1 : $timeReached")
            AppLog.log("Piano_CardAutoUpdateFota", "2 : " + FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA))
            AppLog.log("Piano_CardAutoUpdateFota", "3 : " + TermsAndConditionsActivity.isAccepted())
            AppLog.log("Piano_CardAutoUpdateFota", "4 : " + ArrayUtils.toDescription(fotaState))
            AppLog.log("Piano_CardAutoUpdateFota", "5 : $countryListed")
            // All five conditions must hold, and the auto-update mode must be exactly 1.
            return timeReached && FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAccepted() &&
                    fotaState == 1 && countryListed
        }
    }
}
