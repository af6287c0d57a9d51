/*
 * Runs a cover-screen quick-control widget with three options: noise control, touch controls and
 * spatial audio. createRemoteViews builds a CoverWidget and fills it through bindCoverWidget from
 * the current earbud and widget state. onReceive handles the button broadcasts, applies a change
 * and then usually calls updateAll so the views are rebuilt. State is shared through static
 * holders: the isBlocking flag, plus WidgetUpdateScheduler maps and tasks keyed by the provider's
 * runtime class, so each subclass keeps its own pending message. A message stored by a refused
 * option-1 click is read back by bindCoverWidget as detailsText, and a WidgetStateClearTask is
 * scheduled to run 2000 ms later.
 */
package com.samsung.accessory.obsato.core.appwidget.coverwidget

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.RemoteViews
import android.widget.Toast
import app.midetix.ClickUnblocker
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.LaunchActivity
import common.CommonUtil
import app.selloff.DeviceUtils
import kotlinx.coroutines.c0_2
import logging.AppLog
import noisecontrol.ComposeUtils
import app.resources2.DrawableIds
import app.resources2.StringIds
import intents.IntentFilterUtil
import app.glance.template.TemplateAppWidget
import app.glance.template.WidgetUtils
import widget.CoverWidget
import ae.WidgetBaseProvider
import ae.WidgetPreview
import widget.update.WidgetUtils as WidgetControlHelper
import widget.update.WidgetStateClearTask
import widget.update.WidgetUpdateScheduler
import widget2.WidgetUtil

/**
 * The class is open so that size-specific subclasses can swap the model name and state definition
 * while sharing binding and broadcast handling.
 */
open class CoverWidgetMasterProvider : WidgetBaseProvider() {
    /**
     * A single flag lives in the base companion, so it is shared by every subclass: a click on any
     * cover widget size blocks the others too.
     */
    companion object {
        // Blocks repeated noise control changes for a short time
        @JvmField
        var isBlocking = false
    }

    /**
     * The base uses a WidgetPreview built from this provider, and each subclass replaces it with a
     * CoverWidgetFactory for its own class.
     */
    override fun createStateDefinition(): TemplateAppWidget {
        return WidgetPreview(this)
    }

    /**
     * Builds the view for widget i10 with the model name cover_widget_model_b4, using the same
     * binding that the subclasses reuse with their own model names.
     */
    override fun createRemoteViews(i10: Int, context: Context, str: String?): RemoteViews {
        val coverWidget = CoverWidget(i10, context, javaClass, "cover_widget_model_b4")
        bindCoverWidget(coverWidget, context, i10)
        return coverWidget.createRemoteViews()
    }

    /**
     * Returns true for CoverWidgetMasterProviderB52X2 and false for the base class itself; B5 and
     * B54X2 override this to return true.
     */
    override fun shouldUseGlance(): Boolean {
        return this is CoverWidgetMasterProviderB52X2
    }

    /**
     * Copies each option's icon, on/off flag, label and spoken description into coverWidget, then
     * sets the action text, the details text and the title click intent; every provider's
     * createRemoteViews calls this before rendering.
     */
    fun bindCoverWidget(coverWidget: CoverWidget, context: Context, i10: Int) {
        val noiseIconRes = WidgetUtils.getNoiseControlIcon()
        val touchIconRes = DrawableIds.widget_ic_touch_controls
        val widgetIconRes = WidgetUtil.widgetIconRes
        coverWidget.option1Image = noiseIconRes
        coverWidget.option2Image = touchIconRes
        coverWidget.option3Image = widgetIconRes
        // Enabled state of each option
        val opt1Enabled = Application.coreService.earBudsInfo.noiseControlMode != 0
        val opt2Enabled = WidgetUtils.isTouchControlsEnabled()
        val opt3Enabled = WidgetUtil.isHeadTrackingSupported
        coverWidget.option1On = opt1Enabled
        coverWidget.option2On = opt2Enabled
        coverWidget.option3On = opt3Enabled

        val noiseControls: String
        // When disconnected, the generic noise controls label is shown, which also forces the off
        // wording in the description below.
        if (WidgetUtil.isConnected) {
            noiseControls = WidgetUtils.getNoiseControlLabel(context)
        } else {
            noiseControls = context.getString(StringIds.noise_controls)
        }
        val touchControlLabel = context.getString(StringIds.widget_touch_controls)
        val string = context.getString(StringIds.advanced_spatial_audio)
        coverWidget.option1Text = noiseControls
        coverWidget.option2Text = touchControlLabel
        coverWidget.option3Text = string
        val isConnected = WidgetUtil.isConnected
        // Descriptions follow the pattern "label, state". If the label equals the generic one,
        // which is always the case when disconnected, the result is generic plus off. Otherwise
        // the generic label is followed by the mode label, so a connected widget with label
        // "Ambient sound" gives "Noise controls, Ambient sound".
        val str3 = if (noiseControls == context.getString(StringIds.noise_controls)) IntentFilterUtil.concat(noiseControls, ", ", context.getString(StringIds.va_off)) else IntentFilterUtil.concat(context.getString(StringIds.noise_controls), ", ", if (isConnected) noiseControls else context.getString(StringIds.va_off))
        // The touch control description says on or off from the current setting, but always says
        // off while disconnected.
        val str4 = IntentFilterUtil.concat(touchControlLabel, ", ", if (isConnected) context.getString(if (WidgetUtils.isTouchControlsEnabled()) StringIds.va_on else StringIds.va_off) else context.getString(StringIds.va_off))
        // The spatial audio option uses the same on/off pattern, keyed on isHeadTrackingSupported.
        var k10: String? = IntentFilterUtil.concat(string, ", ", if (isConnected) context.getString(if (WidgetUtil.isHeadTrackingSupported) StringIds.va_on else StringIds.va_off) else context.getString(StringIds.va_off))
        if (k10 != null) {
            // The description is replaced by whatever appendHeadTrackingState returns for it.
            k10 = WidgetUtil.appendHeadTrackingState(context, k10)
        }
        coverWidget.option1Description = str3
        coverWidget.option2Description = str4
        coverWidget.option3Description = k10
        // actionText is read from the scheduler's pendingAction, and this method never changes
        // that value.
        coverWidget.actionText = WidgetUpdateScheduler.pendingAction

        var lastUpdatedStr: String? = null
        try {
            // Reads the per-class message that a refused option-1 click stores in onReceive; a
            // NullPointerException during the lookup leaves detailsText null.
            lastUpdatedStr = WidgetUpdateScheduler.pendingUpdateClasses.get(javaClass)
        } catch (ignored: NullPointerException) {
        }
        coverWidget.detailsText = lastUpdatedStr

        // Tapping the title opens the cover launch intent built for this widget id, with request
        // code 0.
        coverWidget.titleClickIntent = PendingIntent.getActivity(context, 0, WidgetUtils.getCoverLaunchIntent(context, i10), 167772160)
    }

    /**
     * The method is final, so subclasses keep this dispatch. super.onReceive runs first, and a
     * null action does nothing beyond logging. Most branches end with updateAll so the widgets
     * redraw; the unlock branch and a refused launch do not.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        AppLog.log("Piano_CoverWidgetMasterProvider", "onReceive : " + intent.action)
        val action = intent.action
        if (action != null) {
            when (action) {
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1" -> {
                    // Option 1 acts only while connected, but the updateAll below runs either way.
                    if (WidgetUtil.isConnected) {
                        // controlMode is compared with the earbuds' current mode, and only a
                        // different value leads to a setter call below.
                        val controlMode = WidgetControlHelper.getControlMode(context)

                        // While isBlocking is set, further option-1 clicks are only logged.
                        if (isBlocking) {
                            AppLog.log("Piano_CoverWidgetMasterProvider", "Blocked 1000 milliseconds.")
                        } else {
                            val i10 = Application.coreService.earBudsInfo.noiseControlMode
                            var actionString2 = ""

                            if (controlMode != i10) {
                                // For mode 3 or any other value, no setter is called in this when,
                                // but the event, the block and the message steps still follow.
                                when (controlMode) {
                                    0 -> ComposeUtils.setNoiseControlMode(0)
                                    // A false result picks a prompt asking to put in the earbuds.
                                    // The wording depends on noiseControlsWithOneEarbud.
                                    1 -> if (!ComposeUtils.setNoiseCanceling(Application.instance, false)) {
                                        if (Application.coreService.earBudsInfo.noiseControlsWithOneEarbud) {
                                            actionString2 = context.getString(StringIds.put_your_earbuds_to_continue)
                                        } else {
                                            actionString2 = context.getString(StringIds.put_in_both_earbuds_to_continue)
                                        }
                                    }
                                    // Ambient sound uses the same earbud prompt choice as case 1.
                                    2 -> if (!ComposeUtils.enableAmbientSound(Application.instance, false)) {
                                        if (Application.coreService.earBudsInfo.noiseControlsWithOneEarbud) {
                                            actionString2 = context.getString(StringIds.put_your_earbuds_to_continue)
                                        } else {
                                            actionString2 = context.getString(StringIds.put_in_both_earbuds_to_continue)
                                        }
                                    }
                                }
                            }
                            // The analytics event is sent even when the mode was already current,
                            // with controlMode mapped to a letter.
                            CommonUtil.sendEvent2("WIDG0005", "WIDG002", null, CommonUtil.mapCodeToLetter(controlMode))
                            // The block is set before the message handling, and a ClickUnblocker
                            // is posted on a new Handler to run after 1000 ms.
                            isBlocking = true
                            Handler().postDelayed(ClickUnblocker(4), 1000L)

                            // A non-empty message means a setter refused. The message is stored
                            // per class for bindCoverWidget, any earlier clear task is cancelled
                            // so only one stays pending, a new WidgetStateClearTask is scheduled
                            // 2000 ms out, and a toast is shown on the display context.
                            if (actionString2.length > 0) {
                                val loadClass = javaClass
                                WidgetUpdateScheduler.pendingUpdateClasses.put(loadClass, actionString2)
                                val pendingUpdateTask = WidgetUpdateScheduler.pendingClearTask
                                if (pendingUpdateTask != null) {
                                    pendingUpdateTask.cancel()
                                }
                                val updateClearTask = WidgetStateClearTask(1, loadClass, actionString2)
                                WidgetUpdateScheduler.pendingClearTask = updateClearTask
                                WidgetUpdateScheduler.timer.schedule(updateClearTask, 2000L)
                                Toast.makeText(WidgetUtil.getDisplayContext(context), actionString2, Toast.LENGTH_SHORT).show()
                            } else {
                                // On success the mode maps to a confirmation string; for example,
                                // 2 gives widget_ambient_sound_on, and values outside 0 to 3 give
                                // an empty string.
                                actionString2 = when (controlMode) {
                                    0 -> Application.instance.getString(StringIds.widget_noise_controls_off)
                                    1 -> Application.instance.getString(StringIds.widget_active_noise_canceling_on)
                                    2 -> Application.instance.getString(StringIds.widget_ambient_sound_on)
                                    3 -> Application.instance.getString(StringIds.adaptive_noise_control_on)
                                    else -> ""
                                }
                                WidgetUpdateScheduler.scheduleUpdate(actionString2)
                            }
                        }
                    }
                    updateAll(context)
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2" -> {
                    // Flips touch controls to the opposite of the current setting and passes the
                    // returned text to scheduleUpdate. The event records b when turning on and a
                    // when turning off; nothing changes if the core service is not available.
                    if (Application.coreService.isAvailable()) {
                        val z10 = !WidgetUtils.isTouchControlsEnabled()
                        WidgetUpdateScheduler.scheduleUpdate(WidgetControlHelper.setTouchControls(context, z10))
                        CommonUtil.sendEvent2("WIDG0006", "WIDG002", null, if (z10) "b" else "a")
                    }
                    updateAll(context)
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3" -> {
                    // Acts only when connected and ensure360AudioEnabled returns false.
                    // checkNeedToCalibration runs first when head tracking is not supported, and
                    // then the toggle result goes to scheduleUpdate.
                    if (WidgetUtil.isConnected && !WidgetUtil.ensure360AudioEnabled()) {
                        if (!WidgetUtil.isHeadTrackingSupported) {
                            WidgetUtil.checkNeedToCalibration()
                        }
                        WidgetUpdateScheduler.scheduleUpdate(WidgetUtil.toggle360Audio(context))
                        CommonUtil.sendEvent2("WIDG0008", "WIDG002", null, CommonUtil.mapCodeToLetter(WidgetUtil.widgetState))
                    }
                    updateAll(context)
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY" -> {
                    var z11 = false
                    // Launching is allowed when the wearable package is installed, or when the
                    // device is supported and launch is allowed.
                    if (DeviceUtils.isPackageInstalled(DeviceUtils.getWearablePackageName()) || (DeviceUtils.isSupportedDevice() && DeviceUtils.isLaunchAllowed())) {
                        z11 = true
                    }
                    if (z11) {
                        // The deviceid extra carries DeviceUtils.getDeviceAddress(), and the flag
                        // value is applied as given.
                        val intent2 = Intent(context, LaunchActivity::class.java)
                        intent2.putExtra("deviceid", DeviceUtils.getDeviceAddress())
                        intent2.addFlags(335577088)
                        context.startActivity(intent2)
                        updateAll(context)
                        CommonUtil.sendEvent2("WIDG0004", "WIDG002", null, null)
                    } else {
                        // When refused, no activity starts and updateAll is not called; the
                        // cant-open string is passed to c0_2.Z0.
                        AppLog.log("Piano_CoverWidgetMasterProvider", "it's not installed galaxy wearable")
                        c0_2.Z0(0, context, Application.instance.getString(StringIds.cant_open_galaxy_wearable))
                    }
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK" -> {
                    AppLog.log("Piano_CoverWidgetMasterProvider", "setUnlockToast")
                    // Asks for the keyguard to be dismissed and hands over a broadcast aimed back
                    // at this same provider class with the START_LAUNCH_ACTIVITY action, so when
                    // that broadcast is sent the launch branch above handles it; intent3 carries
                    // the showCoverToast and ignoreKeyguardState extras.
                    val keyguardManager = context.getSystemService("keyguard") as KeyguardManager
                    val intent3 = Intent()
                    intent3.putExtra("showCoverToast", true)
                    intent3.putExtra("ignoreKeyguardState", true)
                    val intent4 = Intent(context, javaClass)
                    intent4.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY")
                    DeviceUtils.requestDismissKeyguard(keyguardManager, PendingIntent.getBroadcast(context, 0, intent4, PendingIntent.FLAG_IMMUTABLE), intent3)
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST" -> {
                    val loadClass = javaClass
                    // Clears this class's entry in pendingTimeoutClasses, then replaces the
                    // scheduler's pendingTask with a WidgetStateClearTask (first argument 0) due
                    // in 2000 ms. This slot is separate from the pendingClearTask that option 1
                    // uses.
                    WidgetUpdateScheduler.pendingTimeoutClasses.put(loadClass, null)

                    val pendingTask = WidgetUpdateScheduler.pendingTask
                    if (pendingTask != null) {
                        pendingTask.cancel()
                    }
                    val widgetStateClearTask = WidgetStateClearTask(0, loadClass, null)
                    WidgetUpdateScheduler.pendingTask = widgetStateClearTask
                    WidgetUpdateScheduler.timer.schedule(widgetStateClearTask, 2000L)

                    updateAll(context)
                }
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL",
                "android.appwidget.action.APPWIDGET_UPDATE",
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO",
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY",
                "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES" -> {
                    // These actions only redraw every widget; any other action falls into the
                    // empty else and is ignored.
                    updateAll(context)
                }
                else -> {
                }
            }
        }
    }

}
