/*
 * Drives the touch-controls menu card on the home list: createHolder inflates the card layout into
 * a SoundEffectCardHolder, and bind stores that holder and immediately calls release. release
 * redraws the whole card from the core service state. It enables or dims the card by connection,
 * syncs the touch-controls switch, and restores a default tap set when none is enabled. It then
 * calls updateTips and updateContentDescription, which both depend on the holder and settings
 * fields that release has just assigned. Click and check listeners are attached only while
 * connected.
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import accessory.core.CoreService2
import app.galteto.message.LockTouchpadMsg
import app.resources2.ColorIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.selloff.DeviceUtils
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.MenuControlClickListener
import card.holder.SoundEffectCardHolder
import com.samsung.accessory.obsato.Application
import compat.PreviewFlags
import common.CommonUtil

class CardMenuControl(@JvmField val activity: Activity) : CardFactory() {
    @JvmField val logTag = "Piano_CardMenu"

    /**
     * Set by bind; release returns early while this is null, and every later holder!! relies on
     * that guard.
     */
    @JvmField var holder: SoundEffectCardHolder? = null

    /**
     * Assigned on each release and read by updateTips, so updateTips must not run before release
     * has assigned it.
     */
    @JvmField var settings: CoreService2? = null

    override fun bind(holder: CardHolderBase?) {
        this.holder = holder as SoundEffectCardHolder?
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(Layout2.card_menu_control, parent, false)
        return SoundEffectCardHolder(view)
    }

    override fun release() {
        Log.i(logTag, "updateUI")
        holder ?: return

        settings = Application.getCoreService()
        // Connection state drives three things below: whether the whole view tree is enabled, icon
        // alpha (1 versus 0.4 dimming), and whether listeners are reattached.
        settings!!.also {
            CommonUtil.setEnabledTree(holder!!.itemView, it.isConnected())

            holder!!.soundEffectIcon.alpha = if (it.isConnected()) 1F else 0.4F

            holder!!.earbudsControlIcon.alpha = if (it.isConnected()) 1F else 0.4F

            // All listeners are cleared first, so a card redrawn while disconnected keeps none
            // from an earlier connected pass; they are reattached further down only when
            // connected.
            holder!!.soundEffectLayout.setOnClickListener(null)

            holder!!.earbudsControlLayout.setOnClickListener(null)

            // The check listener is removed before isChecked is assigned, because assigning
            // isChecked fires any attached OnCheckedChangeListener and would act like a user
            // toggle.
            holder!!.touchControlsSwitch.setOnCheckedChangeListener(null)

            Log.i(logTag, "touchControls: " + it.earBudsInfo.touchControlsEnabled)
            holder!!.touchControlsSwitch.isChecked = it.earBudsInfo.touchControlsEnabled

            // when every tap action is off, turn single tap and option menu back on
            val countEnabledTaps: Int = (if (it.earBudsInfo.doubleTapForCallsEnabled) 1 else 0) + (if (it.earBudsInfo.renbeLioForCallsEnabled) 1 else 0) +
                    (if (it.earBudsInfo.singleTapEnabled) 1 else 0) + (if (it.earBudsInfo.doubleTapEnabled) 1 else 0) + (if (it.earBudsInfo.tripleTapEnabled) 1 else 0) +
                    (if (it.earBudsInfo.renbeLioEnabled) 1 else 0)
            // With all six flags false the count is 0, but nothing is changed or sent unless the
            // device is connected and extendedStatusReady is true. Otherwise the two flags are set
            // locally and the full seven-flag state goes out in one LockTouchpadMsg.
            if (countEnabledTaps < 1 && it.isConnected() && it.extendedStatusReady) {
                it.earBudsInfo.singleTapEnabled = true
                it.earBudsInfo.renbeLioEnabled = true
                it.sendMessage(
                    LockTouchpadMsg(
                        it.earBudsInfo.touchControlsEnabled,
                        it.earBudsInfo.singleTapEnabled,
                        it.earBudsInfo.doubleTapEnabled,
                        it.earBudsInfo.tripleTapEnabled,
                        it.earBudsInfo.renbeLioEnabled,
                        it.earBudsInfo.doubleTapForCallsEnabled,
                        it.earBudsInfo.renbeLioForCallsEnabled
                    )
                )
            }
            // Runs after the restore above, so the summary text already shows any re-enabled taps.
            updateTips()
            if (it.isConnected()) {
                holder!!.soundEffectLayout.setOnClickListener(MenuControlClickListener(this, 0))

                holder!!.touchControlsSwitch.setOnCheckedChangeListener(TouchControlsSwitchListener(this))

                holder!!.touchControlsSwitchLayout.setOnClickListener(MenuControlClickListener(this, 1))

                holder!!.earbudsControlLayout.setOnClickListener(MenuControlClickListener(this, 2))
            }
            // Reads the switch state assigned just above, so it must follow that assignment.
            updateContentDescription()
            // When touch is blocked only the switch itself stops taking focus and clicks; the row
            // listener is still attached when connected.
            if (DeviceUtils.isTouchBlocked()) {
                holder!!.touchControlsSwitch.isFocusable = false
                holder!!.touchControlsSwitch.isClickable = false
            } else {
                holder!!.touchControlsSwitch.isFocusable = true
                holder!!.touchControlsSwitch.isClickable = true
            }
        }
    }

    /**
     * Builds a comma-separated list of enabled actions in the fixed order single, double, triple,
     * option menu, then one call-controls entry. Each branch starts from the first enabled flag,
     * so no leading comma appears. Example: double, option menu and renbeLioForCalls on gives
     * tips_double_tap, settings_touchpad_option_menu, call_controls; with all flags off the text
     * is empty.
     */
    fun updateTips() {
        val touchSettings = settings!!.earBudsInfo
        var tips = ""
        if (touchSettings.singleTapEnabled) {
            tips += Application.getContext().getString(StringIds.tips_single_tap)
            if (touchSettings.doubleTapEnabled)
                tips += ", " + Application.getContext().getString(StringIds.tips_double_tap)
            if (touchSettings.tripleTapEnabled)
                tips += ", " + Application.getContext().getString(StringIds.tips_triple_tap)
            if (touchSettings.renbeLioEnabled)
                tips += ", " + Application.getContext().getString(StringIds.settings_touchpad_option_menu)
            // Both call flags share one label, so it is added once even when both are set.
            if (touchSettings.doubleTapForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
            else if (touchSettings.renbeLioForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
        } else if (touchSettings.doubleTapEnabled) {
            tips += Application.getContext().getString(StringIds.tips_double_tap)
            if (touchSettings.tripleTapEnabled)
                tips += ", " + Application.getContext().getString(StringIds.tips_triple_tap)
            if (touchSettings.renbeLioEnabled)
                tips += ", " + Application.getContext().getString(StringIds.settings_touchpad_option_menu)
            if (touchSettings.doubleTapForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
            else if (touchSettings.renbeLioForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
        } else if (touchSettings.tripleTapEnabled) {
            tips += Application.getContext().getString(StringIds.tips_triple_tap)
            if (touchSettings.renbeLioEnabled)
                tips += ", " + Application.getContext().getString(StringIds.settings_touchpad_option_menu)
            if (touchSettings.doubleTapForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
            else if (touchSettings.renbeLioForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
        } else if (touchSettings.renbeLioEnabled) {
            tips += Application.getContext().getString(StringIds.settings_touchpad_option_menu)
            if (touchSettings.doubleTapForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
            else if (touchSettings.renbeLioForCallsEnabled)
                tips += ", " + Application.getContext().getString(StringIds.call_controls)
        } else if (touchSettings.doubleTapForCallsEnabled)
            tips += Application.getContext().getString(StringIds.call_controls)
        else if (touchSettings.renbeLioForCallsEnabled)
            tips += Application.getContext().getString(StringIds.call_controls)
        holder!!.touchControlsDescription.text = tips
        // Text colour depends only on connection, not on the switch.
        holder!!.touchControlsDescription.setTextColor(
            PreviewFlags.getColorStateList(Application.getContext(), if (settings!!.isConnected()) ColorIds.color_primary_dark else ColorIds.color_primary_dark_dim))
        // The focus block is given the description view only while touch controls are enabled,
        // otherwise null.
        holder!!.touchControlsFocusBlock.setView(if(settings!!.earBudsInfo.touchControlsEnabled) holder!!.touchControlsDescription else null)
    }

    /**
     * Joins the va_on or va_off text, settings_touchpad and va_switch with comma-space, following
     * the switch's current checked state.
     */
    fun updateContentDescription() {
        val str1 = Application.getContext().getString(if(holder!!.touchControlsSwitch.isChecked) StringIds.va_on else StringIds.va_off)
        val str2 = Application.getContext().getString(StringIds.settings_touchpad)
        val str3 = Application.getContext().getString(StringIds.va_switch)
        holder!!.touchControlsSwitchLayout.contentDescription = "$str1, $str2, $str3"
    }
}
