/*
 * Shows a card that offers the earbuds fit test and limits how often it appears through stored
 * preferences. needToShow2 decides whether to show it: never after launch from the setup wizard,
 * never when the show-again flag is false, never after two "not now" taps, and otherwise only once
 * the current time reaches the stored show time. initShowTime seeds that time on first use so the
 * card is due at once. A "not now" tap raises the count and moves the show time a month ahead; a
 * start tap opens FitTestActivity. Both taps ask the activity to dismiss the card.
 */
package com.samsung.accessory.obsato.module.home.card

import com.samsung.accessory.obsato.R

import debug.DebugLog
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.util2.AppUtils
import card.holder.CardActionListener
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.TextIconCardHolder
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity
import common.CommonUtil
import logging.AppLog
import piano.TouchExpander

class CardFitTest(activity: Activity) : CardFactory(), View.OnClickListener {
    /**
     * onClick casts this to CardActionListener, so the activity must implement it.
     */
    private val activity: Activity

    private var holder: TextIconCardHolder? = null

    init {
        this.activity = activity
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.text_cancel) {
            AppLog.log("Piano_CardFitTest", "onClick() : R.id.text_cancel")
            CommonUtil.sendEvent2("CUE0006", "102", null, null)

            // Counts "not now" taps; needToShow2 stops at 2, so the card can be postponed at most
            // twice.
            var showCount = AppUtils.getInt(0, PREF_KEY_SHOW_COUNT)
            showCount++
            AppUtils.putInt(PREF_KEY_SHOW_COUNT, showCount)

            // Example: a tap at time T sets the next show time to T + 2,592,000,000 ms, 30 days
            // later.
            val nextShowTime = System.currentTimeMillis() + TIME_ONE_MONTH
            AppUtils.putLong(PREF_KEY_SHOW_TIME, nextShowTime)
            AppLog.log("Piano_CardFitTest", "onClick() : showCount=$showCount, nextShowTime=" + CommonUtil.formatTimestamp(nextShowTime))

            (activity as CardActionListener).onCardDismiss()
        } else if (v.id == ViewIds.text_action) {
            AppLog.log("Piano_CardFitTest", "onClick() : R.id.text_action")
            CommonUtil.sendEvent2("CUE0007", "102", null, null)
            // The stored count and show time are left alone here, so this tap does not change
            // needToShow2's answer.
            activity.startActivity(Intent(activity, FitTestActivity::class.java))
            (activity as CardActionListener).onCardDismiss()
        }
    }

    override fun bind(holder: CardHolderBase) {
        // Matches createHolder, which always builds a TextIconCardHolder.
        this.holder = holder as TextIconCardHolder
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        return TextIconCardHolder(LayoutInflater.from(parent.context).inflate(Layout2.layout_inline_cue, parent, false))
    }

    override fun release() {
        // Before bind, release returns here without touching any views.
        val holder = holder ?: return
        holder.descriptionText.setText(StringIds.inline_que_earbuds_fit_test_desc)
        holder.inlineCueLayout.contentDescription = holder.descriptionText.text
        holder.cancelText.setText(StringIds.not_now)
        holder.actionText.setText(StringIds.tutorial_card_start_btn_txt)
        holder.cancelText.setOnClickListener(this)
        // Expand the touch area of the button
        try {
            val cancelParent = holder.cancelText.parent as View
            // Posted so the expansion runs after layout; a failed cast or post is logged, and the
            // button keeps its normal touch area.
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
    }

    companion object {
        private const val PREF_KEY_SHOW_COUNT = "preference_tipcards.fit_test_show_count"
        private const val PREF_KEY_SHOW_TIME = "preference_tipcards.fit_test_show_time"
        /**
         * 30 days in milliseconds; the Long literal makes the final multiplication Long, giving
         * 2,592,000,000.
         */
        private const val TIME_ONE_MONTH = 30 * 24 * 60 * 60 * 1000L
        fun initShowTime() {
            val showTime = AppUtils.getLong(PREF_KEY_SHOW_TIME)
            // A stored value of 0 counts as unset; once a time is stored, later calls change
            // nothing.
            if (showTime == 0L) {
                val curTime = System.currentTimeMillis()
                AppLog.log("Piano_CardFitTest", "initCardShowTime() : nextShowTime=" + CommonUtil.formatTimestamp(curTime))
                AppUtils.putLong(PREF_KEY_SHOW_TIME, curTime)
            }
        }

        fun needToShow2(activity: Activity): Boolean {
            // Cards are suppressed when the home screen was reached from the setup wizard.
            val appliedWizard = activity.intent.getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false)
            if (appliedWizard) {
                return false
            }

            // This flag is only read here; nothing in this class writes it.
            val showAgain = AppUtils.getBoolean("preference_tipcards.fit_test_show_again", true)
            if (!showAgain) {
                return false
            }

            val showCount = AppUtils.getInt(0, PREF_KEY_SHOW_COUNT)
            if (showCount >= 2) {
                return false
            }

            val showTime = AppUtils.getLong(PREF_KEY_SHOW_TIME)
            val curTime = System.currentTimeMillis()
            AppLog.log("Piano_CardFitTest", "needToShow() : showTime=" + CommonUtil.formatTimestamp(showTime) + ", curTime=" + CommonUtil.formatTimestamp(curTime))
            // Example: with showTime at T + 30 days, a check at T + 10 days returns false and any
            // check from T + 30 days on returns true.
            if (curTime >= showTime) {
                return true
            }
            return false
        }
    }
}
