/*
 * Runs the earbud touch controls screen, where a master switch bar and six gesture switches mirror
 * the flags in the shared EarBudsBatteryInfo from the core service. onCreate binds every switch to
 * its flag and wires numbered listeners. It also registers statusReceiver for the core service's
 * status and lock-touchpad broadcasts, and onDestroy unregisters it. setOptionEnabled is how a
 * gesture change is applied: it refuses to turn off the last enabled option, writes the flag into
 * the shared settings and, unless suppressUpdate is set, sends a LockTouchpadMsg carrying all
 * seven flags. onResume pulls the switches back in line with the settings, rebuilds the
 * touch-and-hold labels and, when touches are blocked, makes every switch non-focusable and
 * non-clickable. For a search intent it also posts a highlight once per instance.
 */
package com.samsung.accessory.obsato.module.touchcontrols

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import common.CommonUtil
import compat.PreviewFlags
import debug.DebugLog
import app.galteto.message.LockTouchpadMsg
import app.legal.SwitchChangeListener
import logging.AppLog
import app.mainmenu.ActionReceiver
import app.search4.HighlightRunnable
import app.resources2.ColorIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.search4.SearchUtil
import app.selloff.DeviceUtils
import app.setup.base.ConnectionActivity
import app.piano.PianoUtil
import app.util2.AppUtils
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.common.ui.FocusBlockLayout
import earbud.info.EarBudsBatteryInfo
import piano.TouchExpander
import renbelio.ui.TouchControlsActionListener
import renbelio.ui.TouchControlsCheckedListener
import renbelio.ui.TouchControlsClickListener

class TouchControlsActivity : ConnectionActivity() {
    lateinit var touchSwitchBar: SeslSwitchBar
    lateinit var tapSwitch: SwitchCompat
    lateinit var doubleTapSwitch: SwitchCompat
    lateinit var tripleTapSwitch: SwitchCompat
    lateinit var renbeLioSwitch: SwitchCompat
    lateinit var callDoubleTapSwitch: SwitchCompat
    lateinit var callRenbeLioSwitch: SwitchCompat
    lateinit var renbeLioSubText1: TextView
    lateinit var renbeLioSubText2: TextView
    lateinit var renbeLioDescLayout: LinearLayout
    lateinit var renbeLioFocusBlock: FocusBlockLayout

    /**
     * The shared settings object; setOptionEnabled changes its flags in place and syncSwitches
     * reads them back into the switches.
     */
    lateinit var settings: EarBudsBatteryInfo

    @JvmField
    var intentHandled = false

    @JvmField
    var suppressUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_touch_controls)

        settings = Application.coreService.earBudsInfo

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        touchSwitchBar = findViewById(ViewIds.switch_bar)
        touchSwitchBar.isChecked = settings.touchControlsEnabled
        touchSwitchBar.a(SwitchChangeListener(this, 12))

        // Both counts are only logged here; with all six flags on they read 6 and 2. The enforced
        // minimum is checked separately in setOptionEnabled.
        val countOfEnabledSwitch = ((if (settings.doubleTapForCallsEnabled) 1 else 0)
                + (if (settings.renbeLioForCallsEnabled) 1 else 0)
                + (if (settings.singleTapEnabled) 1 else 0)
                + (if (settings.doubleTapEnabled) 1 else 0)
                + (if (settings.tripleTapEnabled) 1 else 0)
                + (if (settings.renbeLioEnabled) 1 else 0))
        val countOfEnabledCallSwitch = ((if (settings.doubleTapForCallsEnabled) 1 else 0) + (if (settings.renbeLioForCallsEnabled) 1 else 0))

        AppLog.info(
            TAG,
            "countOfEnabledSwitch : $countOfEnabledSwitch, countOfEnabledCallSwitch : $countOfEnabledCallSwitch"
        )

        // The tap and touch-and-hold lists are enabled or disabled as a whole to match the master
        // touch controls flag.
        CommonUtil.setEnabledTree(findViewById(ViewIds.visible_layout_tap_list), settings.touchControlsEnabled)
        CommonUtil.setEnabledTree(
            findViewById(ViewIds.visible_layout_touch_and_hold_list),
            settings.touchControlsEnabled
        )

        // Row indices are TouchControlsClickListener's: 1 tap, 2 double tap, 3 triple tap,
        // 4 touch and hold for calls, 5 double tap for calls.
        // Tap
        tapSwitch = findViewById(ViewIds.switch_tap)
        tapSwitch.isChecked = settings.singleTapEnabled
        // The checked-change indices follow their own numbering: 2 tap, 3 double tap, 4 triple
        // tap, 5 touch and hold, 0 double tap for calls, 1 touch and hold for calls.
        tapSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 2))
        val tapSwitchLayout = findViewById<View>(ViewIds.visible_layout_tap)
        tapSwitchLayout.setOnClickListener(TouchControlsClickListener(this, 1))

        // Double tap
        doubleTapSwitch = findViewById(ViewIds.switch_double_tap)
        doubleTapSwitch.isChecked = settings.doubleTapEnabled
        doubleTapSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 3))
        val doubleTapSwitchLayout = findViewById<View>(ViewIds.visible_layout_double_tap)
        doubleTapSwitchLayout.setOnClickListener(TouchControlsClickListener(this, 2))

        // Triple tap
        tripleTapSwitch = findViewById(ViewIds.switch_triple_tap)
        tripleTapSwitch.isChecked = settings.tripleTapEnabled
        tripleTapSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 4))
        val tripleTapSwitchLayout = findViewById<View>(ViewIds.visible_layout_triple_tap)
        tripleTapSwitchLayout.setOnClickListener(TouchControlsClickListener(this, 3))

        // Touch and hold
        renbeLioFocusBlock = findViewById(ViewIds.layout_focus_block_touch_and_hold_desc)
        renbeLioDescLayout = findViewById(ViewIds.layout_touch_and_hold_desc)
        renbeLioSubText1 = findViewById(ViewIds.touch_and_hold_sub_txt1)
        renbeLioSubText2 = findViewById(ViewIds.touch_and_hold_sub_txt2)

        renbeLioSwitch = findViewById(ViewIds.switch_touch_and_hold)
        renbeLioSwitch.isChecked = settings.renbeLioEnabled
        renbeLioSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 5))
        // This switch has both a checked-change listener and a click listener, so one tap on it
        // reaches both.
        renbeLioSwitch.setOnClickListener(TouchControlsActionListener(this, 1))
        val renbeLioSwitchLayout = findViewById<View>(ViewIds.switch_layout_touch_and_hold)
        // Two touch-and-hold rows use indices outside the noted 1 to 5: the switch layout uses 6
        // and the outer row uses 0.
        renbeLioSwitchLayout.setOnClickListener(TouchControlsClickListener(this, 6))

        val renbeLioLayout = findViewById<View>(ViewIds.layout_touch_and_hold_switch)
        renbeLioLayout.setOnClickListener(TouchControlsClickListener(this, 0))

        // Tips
        findViewById<View>(ViewIds.image_tips).let { tipsBtn ->
            tipsBtn.setOnClickListener(TouchControlsActionListener(this, 0))
            // Expand the touch target of the button through its parent view
            try {
                // Same pattern as elsewhere: a missing or non-View parent makes the cast throw,
                // and the catch logs it without expanding the touch area.
                val parent: ViewParent? = tipsBtn.parent
                val parentView = parent as View
                parentView.post(TouchExpander(tipsBtn, null, null, null, null, parentView))
            } catch (e: Throwable) {
                e.printStackTrace()
                DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
            }
        }

        // For calls
        findViewById<View>(ViewIds.visible_layout_for_calls_list).visibility = View.VISIBLE
        // The for-calls list is shown unconditionally, but its enabled state still follows the
        // master flag.
        CommonUtil.setEnabledTree(findViewById(ViewIds.visible_layout_for_calls_list), settings.touchControlsEnabled)

        // Double tap
        callDoubleTapSwitch = findViewById(ViewIds.switch_for_calls_double_tap)
        callDoubleTapSwitch.isChecked = settings.doubleTapForCallsEnabled
        callDoubleTapSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 0))
        val callDoubleTapSwitchLayout = findViewById<View>(ViewIds.visible_layout_for_calls_double_tap)
        callDoubleTapSwitchLayout.setOnClickListener(TouchControlsClickListener(this, 5))

        // Touch and hold
        callRenbeLioSwitch = findViewById(ViewIds.switch_for_calls_touch_and_hold)
        callRenbeLioSwitch.isChecked = settings.renbeLioForCallsEnabled
        callRenbeLioSwitch.setOnCheckedChangeListener(TouchControlsCheckedListener(this, 1))
        val renbeLioSwitchLayoutForCall =
            findViewById<View>(ViewIds.visible_layout_for_calls_touch_and_hold)
        renbeLioSwitchLayoutForCall.setOnClickListener(TouchControlsClickListener(this, 4))

        // For receiving responses
        val filter = IntentFilter()
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
        // statusReceiver is a property initialized when the activity is constructed, so it already
        // exists when onCreate registers it here.
        PreviewFlags.registerReceiver(this, statusReceiver, filter, null, 4)

        // Reset at the end of onCreate so a newly created instance may handle its launching search
        // intent in onResume.
        intentHandled = false
    }

    override fun onResume() {
        super.onResume()
        CommonUtil.sendPage2("SET003")

        // With touches blocked, the touch-and-hold row gets a combined spoken description and
        // every switch stops taking focus and clicks. Otherwise all of them take focus and clicks
        // again.
        if (DeviceUtils.isTouchBlocked()) {
            var prefIndexLeft = Application.coreService.earBudsInfo.touchpadOptionLeft
            // An option index of 0 falls back to the stored preference. For example,
            // touchpadOptionLeft 0 reads preference_touchpad.touchpad_option_left, while 3 is used
            // as it is.
            if (prefIndexLeft == 0) {
                prefIndexLeft = AppUtils.getInt(
                    2,
                    "preference_touchpad.touchpad_option_left"
                )
            }
            var prefIndexRight = Application.coreService.earBudsInfo.touchpadOptionRight
            if (prefIndexRight == 0) {
                prefIndexRight = AppUtils.getInt(
                    2,
                    "preference_touchpad.touchpad_option_right"
                )
            }

            // The description is the menu title, the left option text and the right option text
            // joined by ", ", each side named through RenbeLioActivity.getOptionName with side 0
            // or 1.
            val renbeLioDesc = (Application.instance.getString(StringIds.settings_touchpad_option_menu) + ", "
                            + Application.instance.getString(
                StringIds.touch_and_hold_option_left, RenbeLioActivity.getOptionName(
                    Application.instance,
                    0, prefIndexLeft
                )
            ) + ", "
                            + Application.instance.getString(
                StringIds.touch_and_hold_option_right, RenbeLioActivity.getOptionName(
                    Application.instance,
                    1, prefIndexRight
                )
            ))

            findViewById<View>(ViewIds.layout_touch_and_hold_switch).contentDescription =
                renbeLioDesc

            touchSwitchBar.isFocusable = false
            touchSwitchBar.isClickable = false

            tapSwitch.isFocusable = false
            tapSwitch.isClickable = false
            doubleTapSwitch.isFocusable = false
            doubleTapSwitch.isClickable = false
            tripleTapSwitch.isFocusable = false
            tripleTapSwitch.isClickable = false
            renbeLioSwitch.isFocusable = false
            renbeLioSwitch.isClickable = false

            callDoubleTapSwitch.isFocusable = false
            callDoubleTapSwitch.isClickable = false
            callRenbeLioSwitch.isFocusable = false
            callRenbeLioSwitch.isClickable = false
        } else {
            touchSwitchBar.isFocusable = true
            touchSwitchBar.isClickable = true

            tapSwitch.isFocusable = true
            tapSwitch.isClickable = true
            doubleTapSwitch.isFocusable = true
            doubleTapSwitch.isClickable = true
            tripleTapSwitch.isFocusable = true
            tripleTapSwitch.isClickable = true
            renbeLioSwitch.isFocusable = true
            renbeLioSwitch.isClickable = true

            callDoubleTapSwitch.isFocusable = true
            callDoubleTapSwitch.isClickable = true
            callRenbeLioSwitch.isFocusable = true
            callRenbeLioSwitch.isClickable = true
        }

        // Switches are synced from settings on every resume, so changes made while the screen was
        // away show up here.
        syncSwitches()
        RenbeLioActivity.refreshTouchpadOptions(Application.instance)

        // The option indices are read again after refreshTouchpadOptions rather than reused from
        // the blocked branch, so the labels use whatever is current after that call.
        var prefIndexLeft = Application.coreService.earBudsInfo.touchpadOptionLeft
        if (prefIndexLeft == 0) {
            prefIndexLeft = AppUtils.getInt(
                2,
                "preference_touchpad.touchpad_option_left"
            )
        }

        var prefIndexRight = Application.coreService.earBudsInfo.touchpadOptionRight
        if (prefIndexRight == 0) {
            prefIndexRight = AppUtils.getInt(
                2,
                "preference_touchpad.touchpad_option_right"
            )
        }

        renbeLioSubText1.text =
            Application.instance.getString(StringIds.touch_and_hold_option_left, RenbeLioActivity.getOptionName(
                Application.instance,
                0, prefIndexLeft
            )
            )

        renbeLioSubText2.text =
            Application.instance.getString(StringIds.touch_and_hold_option_right, RenbeLioActivity.getOptionName(
                Application.instance,
                1, prefIndexRight
            )
            )

        // The focus block receives the description layout only while touch and hold is enabled;
        // otherwise it gets null.
        renbeLioFocusBlock.setView(if (settings.renbeLioEnabled) renbeLioDescLayout else null)

        updateRenbeLioSubTextColor()

        // The highlight runs only for a search intent not yet handled, and it starts 1000 ms after
        // resume on the current thread's looper.
        if (!intentHandled && SearchUtil.isSearchIntent(
                intent
            )
        ) {
            intentHandled = true
            Handler().postDelayed(HighlightRunnable(this), 1000L)
        } else {
            AppLog.info(TAG, "onResume : Intent is not from the search Activity")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", null, null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so the receiver is never
        // called for a destroyed activity.
        unregisterReceiver(statusReceiver)
    }

    /**
     * Assigning isChecked on a SwitchCompat calls its checked-change listener whenever the value
     * actually changes, so syncing can reach the TouchControlsCheckedListener instances set in
     * onCreate.
     */
    fun syncSwitches() {
        touchSwitchBar.isChecked = settings.touchControlsEnabled
        tapSwitch.isChecked = settings.singleTapEnabled
        doubleTapSwitch.isChecked = settings.doubleTapEnabled
        tripleTapSwitch.isChecked = settings.tripleTapEnabled
        renbeLioSwitch.isChecked = settings.renbeLioEnabled
        callDoubleTapSwitch.isChecked = settings.doubleTapForCallsEnabled
        callRenbeLioSwitch.isChecked = settings.renbeLioForCallsEnabled
    }

    /**
     * With touch controls on, each side's text is primary dark if that side's battery is above 0
     * and dim otherwise. For example, leftBattery 0 and rightBattery 40 give a dim left and a
     * normal right. With touch controls off, both are dim.
     */
    fun updateRenbeLioSubTextColor() {
        AppLog.info(TAG, "setRenbeLioSubTextColor() : ")
        if (settings.touchControlsEnabled) {
            renbeLioSubText1.setTextColor(
                PreviewFlags.getColor(
                    Application.instance,
                    if (settings.leftBattery > 0) ColorIds.color_primary_dark else ColorIds.color_primary_dark_dim
                )
            )

            renbeLioSubText2.setTextColor(
                PreviewFlags.getColor(
                    Application.instance,
                    if (settings.rightBattery > 0) ColorIds.color_primary_dark else ColorIds.color_primary_dark_dim
                )
            )
        } else {
            renbeLioSubText1.setTextColor(
                PreviewFlags.getColor(
                    Application.instance,
                    ColorIds.color_primary_dark_dim
                )
            )

            renbeLioSubText2.setTextColor(
                PreviewFlags.getColor(
                    Application.instance,
                    ColorIds.color_primary_dark_dim
                )
            )
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; it must stay the same instance between
     * the two calls.
     */
    @JvmField
    val statusReceiver = ActionReceiver(7, this)

    companion object {
        const val FLAG_RESTART_LOCATION_TASK: Int = 0

        /** Read by other classes only to load this one; it holds no state. */
        @JvmField
        val DEFAULT_FLAG = 0
        private const val TAG = "Piano_TouchControlsActivity"

        // Returns true when the change was refused because it would turn off the last enabled option
        @JvmStatic
        fun setOptionEnabled(
            activity: TouchControlsActivity,
            isEnabled: Boolean,
            option: Int
        ): Boolean {
            // The count covers all six gesture flags but not the master flag. With only triple tap
            // on (count 1), a request to disable shows the snackbar, returns true and changes
            // nothing. With two on, the change goes through.
            val countOfEnabledEarbudsSwitch = ((if (activity.settings.singleTapEnabled) 1 else 0)
                    + (if (activity.settings.doubleTapEnabled) 1 else 0)
                    + (if (activity.settings.tripleTapEnabled) 1 else 0)
                    + (if (activity.settings.renbeLioEnabled) 1 else 0)
                    + (if (activity.settings.doubleTapForCallsEnabled) 1 else 0)
                    + (if (activity.settings.renbeLioForCallsEnabled) 1 else 0))

            if (countOfEnabledEarbudsSwitch <= 1 && !isEnabled) {
                PianoUtil.showSnackbarText(
                    activity, Application.instance.getString(StringIds.touch_controls_options_toast)
                )
                return true
            } else {
                // These option codes (1 to 6) differ from the listener indices used in onCreate. A
                // code outside 1 to 6 changes no flag but still sends the message below.
                when (option) {
                    1 -> activity.settings.singleTapEnabled = isEnabled
                    2 -> activity.settings.doubleTapEnabled = isEnabled
                    3 -> activity.settings.tripleTapEnabled = isEnabled
                    4 -> activity.settings.renbeLioEnabled = isEnabled
                    5 -> activity.settings.doubleTapForCallsEnabled = isEnabled
                    6 -> activity.settings.renbeLioForCallsEnabled = isEnabled
                }

                if (!activity.suppressUpdate) {
                    // The message always carries the full state in a fixed order: the master flag,
                    // then single, double, triple, touch and hold, double tap for calls and touch
                    // and hold for calls.
                    Application.coreService.sendMessage(
                        LockTouchpadMsg(
                            activity.settings.touchControlsEnabled,
                            activity.settings.singleTapEnabled,
                            activity.settings.doubleTapEnabled,
                            activity.settings.tripleTapEnabled,
                            activity.settings.renbeLioEnabled,
                            activity.settings.doubleTapForCallsEnabled,
                            activity.settings.renbeLioForCallsEnabled
                        )
                    )
                }
            }

            // False means the change was applied, even when suppressUpdate kept the message from
            // being sent.
            return false
        }
    }
}
