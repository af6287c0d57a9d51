/*
 * Receives widget and system broadcasts for a lock-screen face widget and answers each one by
 * rebuilding and sending its views. buildWidgetState reads connection and earbud state into a
 * FaceWidgetRenderer. sendRemoteViews builds that state twice, a normal copy and a dark
 * always-on-display copy, and broadcasts both to com.android.systemui. Update actions only resend
 * views, while the three quick-control actions change earbud settings first and then resend, so
 * the widget shows the new state. Open actions go through dismissKeyguard, whose pending intent
 * comes back to this receiver as the launch action.
 */
package com.samsung.accessory.obsato.core.appwidget.facewidget

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler

import app.midetix.ClickUnblocker

import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.LaunchActivity

import common.CommonUtil

import noisecontrol.ComposeUtils

import common.LogUtil

import app.selloff.DeviceUtils

import intents.IntentFilterUtil

import kotlinx.coroutines.c0_2

import logging.AppLog

import widget.face.FaceWidgetRenderer

import app.resources2.DrawableIds
import app.resources2.StringIds

import widget2.WidgetUtil

import toast.ToastUtil

import app.glance.template.WidgetUtils as TouchControlMgr

import widget.update.WidgetUtils

class FaceWidgetProvider : BroadcastReceiver() {
    /**
     * Static members let callers push a refresh or a keyguard dismissal without an instance;
     * quickControlBlocked is shared by every receiver instance in the process.
     */
    companion object {
        // While set, further quick control option 1 taps are ignored.
        @JvmField
        var quickControlBlocked = false

        /**
         * Returns a new renderer on each call with icons, selection flags and labels read from
         * live state, so two calls can differ if the connection changes between them.
         */
        @JvmStatic
        fun buildWidgetState(context: Context): FaceWidgetRenderer {
            val state =
                FaceWidgetRenderer().apply {
                    option1Icon = TouchControlMgr.getNoiseControlIcon()
                    option2Icon = DrawableIds.widget_ic_touch_controls
                    option3Icon = WidgetUtil.widgetIconRes
                    // Selected for any nonzero mode, so modes 1 and 2 both show as on and only 0
                    // shows as off.
                    option1Selected = Application.coreService.earBudsInfo.noiseControlMode != 0
                    option2Selected = TouchControlMgr.isTouchControlsEnabled()
                    option3Selected = WidgetUtil.isHeadTrackingSupported
                }

            // When disconnected the label falls back to the generic noise-controls string, which
            // the description step below tests for.
            state.option1Text =
                if (WidgetUtil.isConnected) {
                    TouchControlMgr.getNoiseControlLabel(context)
                } else {
                    context.getString(StringIds.noise_controls)
                }
            state.option2Text = context.getString(StringIds.widget_touch_controls)
            state.option3Text = context.getString(StringIds.advanced_spatial_audio)

            val connected = WidgetUtil.isConnected
            // Example: when disconnected the text equals the generic label, so the description is
            // that label, then ", ", then the off string. When connected with a mode label, it is
            // the generic label, then ", ", then the mode label.
            state.option1Description =
                if (state.option1Text == context.getString(StringIds.noise_controls)) {
                    IntentFilterUtil.concat(
                        state.option1Text,
                        ", ",
                        context.getString(StringIds.va_off),
                    )
                } else {
                    IntentFilterUtil.concat(
                        context.getString(StringIds.noise_controls),
                        ", ",
                        if (connected) state.option1Text else context.getString(StringIds.va_off),
                    )
                }
            // Reads on only when connected and touch controls are enabled, so a disconnected
            // widget always reads off even if the setting is on.
            state.option2Description =
                IntentFilterUtil.concat(
                    state.option2Text,
                    ", ",
                    context.getString(
                        if (connected && TouchControlMgr.isTouchControlsEnabled()) StringIds.va_on else StringIds.va_off,
                    ),
                )
            // concat's result is nullable here; only a non-null description passes to
            // appendHeadTrackingState, otherwise option3Description stays null.
            state.option3Description =
                IntentFilterUtil
                    .concat(
                        state.option3Text,
                        ", ",
                        context.getString(
                            if (connected && WidgetUtil.isHeadTrackingSupported) StringIds.va_on else StringIds.va_off,
                        ),
                    )?.let {
                        WidgetUtil.appendHeadTrackingState(context, it)
                    }

            return state
        }

        @JvmStatic
        fun sendRemoteViews(context: Context) {
            // setPackage limits delivery of this broadcast to the com.android.systemui package.
            Intent("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS").apply {
                setPackage("com.android.systemui")
                putExtra("package", Application.instance.packageName)
                putExtra("pageId", "budscontroller")
                putExtra("show", true)
                putExtra("origin", buildWidgetState(context).buildRemoteViews())

                // The AOD copy is a second, independent build, forced to the dark theme with the
                // filter color equal to its own background. Its open action is the FROM_AOD
                // variant, so a tap there reaches the branch that wakes the screen before
                // dismissing the keyguard.
                putExtra(
                    "aod",
                    buildWidgetState(context)
                        .apply {
                            isLightTheme = false
                            backgroundFilterColor = backgroundColor
                            openAfterUnlockAction = "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK_FROM_AOD"
                        }.buildRemoteViews(),
                )

                context.sendBroadcast(this)
            }
        }

        /**
         * Requests keyguard dismissal with a pending broadcast back to this receiver carrying the
         * launch action; if that pending intent fires, onReceive takes the START_LAUNCH_ACTIVITY
         * branch and opens LaunchActivity.
         */
        @JvmStatic
        fun dismissKeyguard(context: Context) {
            val keyguardManager = context.getSystemService("keyguard") as KeyguardManager
            val intent = Intent()
            intent.putExtra("dismissIfInsecure", true)
            val broadcastIntent = Intent(context, FaceWidgetProvider::class.java)
            broadcastIntent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY")
            // Request code 0 and the same explicit intent mean repeated calls resolve to the same
            // pending intent, and FLAG_IMMUTABLE keeps its contents fixed once created.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_IMMUTABLE)
            DeviceUtils.requestDismissKeyguard(keyguardManager, pendingIntent, intent)
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        AppLog.log(
            "Piano_FaceWidgetProvider",
            "onReceive : ${LogUtil.requireAction(context, "context", intent, "intent")}",
        )
        // Each listed update action, including the system request for remote views, only rebuilds
        // and resends the views; any other action falls through with no effect.
        when (intent.action) {
            "android.appwidget.action.APPWIDGET_UPDATE",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL",
            "com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO",
            -> sendRemoteViews(context)

            "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY" -> {
                // Launch goes ahead if the package from getWearablePackageName is installed, or if
                // the device is supported and launch is allowed; otherwise no activity starts.
                if (DeviceUtils.isPackageInstalled(DeviceUtils.getWearablePackageName()) ||
                    (DeviceUtils.isSupportedDevice() && DeviceUtils.isLaunchAllowed())
                ) {
                    val intent =
                        Intent(context, LaunchActivity::class.java).apply {
                            putExtra("deviceid", DeviceUtils.getDeviceAddress())
                            addFlags(335577088)
                        }
                    context.startActivity(intent)
                    sendRemoteViews(context)
                } else {
                    AppLog.log("Piano_FaceWidgetProvider", "it's not installed galaxy wearable")
                    c0_2.Z0(
                        0,
                        context,
                        Application.instance.getString(StringIds.cant_open_galaxy_wearable),
                    )
                }
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK" -> dismissKeyguard(context)
            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK_FROM_AOD" -> {
                // The screen is woken first because this is the action set on the AOD copy in
                // sendRemoteViews.
                WidgetUtil.wakeUpScreen(context)
                dismissKeyguard(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1" -> {
                // Nothing changes while disconnected, but the views are still resent below.
                if (Application.coreService.isConnected()) {
                    if (quickControlBlocked) {
                        AppLog.log("Piano_FaceWidgetProvider", "Blocked 1000 milliseconds.")
                    } else {
                        // Cycles 0 to 1 to 2 and back to 0: mode 2 gives (2+1)%3 = 0, and mode 0
                        // gives 1.
                        var nextState =
                            (Application.coreService.earBudsInfo.noiseControlMode + 1) % 3
                        nextState =
                            when (nextState) {
                                0 -> {
                                    ComposeUtils.setNoiseControlMode(0)
                                    0
                                }

                                // Example: from mode 0 the target is 1. If setNoiseCanceling
                                // returns false, a toast chosen by noiseControlsWithOneEarbud is
                                // shown and ambient sound is tried instead, giving 2 on success or
                                // 0 on failure.
                                1 ->
                                    if (ComposeUtils.setNoiseCanceling(Application.instance, false)) {
                                        1
                                    } else {
                                        if (Application.coreService.earBudsInfo.noiseControlsWithOneEarbud) {
                                            ToastUtil.show(context, StringIds.put_your_earbuds_to_continue)
                                        } else {
                                            ToastUtil.show(context, StringIds.put_in_both_earbuds_to_continue)
                                        }
                                        if (ComposeUtils.enableAmbientSound(Application.instance, false)) 2 else 0
                                    }

                                // If ambient sound cannot be enabled, the mode is reset to 0
                                // rather than left where it was.
                                2 ->
                                    if (ComposeUtils.enableAmbientSound(Application.instance, false)) {
                                        2
                                    } else {
                                        ToastUtil.show(context, StringIds.put_in_both_earbuds_to_continue)
                                        ComposeUtils.setNoiseControlMode(0)
                                        0
                                    }

                                else -> nextState
                            }
                        // Logs the mode actually reached, not the first target, so a failed step
                        // reports the fallback mode.
                        CommonUtil.sendEvent2("LckrWidg0010", "WIDG003", null, CommonUtil.mapCodeToLetter(nextState))
                        // Sets the block and posts a ClickUnblocker on the calling thread's looper
                        // to run after 1000 ms; this receiver never clears the flag itself.
                        quickControlBlocked = true
                        Handler().postDelayed(ClickUnblocker(5), 1000)
                    }
                }

                sendRemoteViews(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2" -> {
                if (Application.coreService.isConnected()) {
                    // Flips the current setting; the event gets "b" when enabling and "a" when
                    // disabling.
                    val newState = !TouchControlMgr.isTouchControlsEnabled()
                    CommonUtil.sendEvent2("LckrWidg0011", "WIDG003", null, if (newState) "b" else "a")
                    WidgetUtils.setTouchControls(context, newState)
                }
                sendRemoteViews(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3" -> {
                // Acts only when connected and ensure360AudioEnabled returns false; in every other
                // case the views are just resent.
                if (WidgetUtil.isConnected && !WidgetUtil.ensure360AudioEnabled()) {
                    if (!WidgetUtil.isHeadTrackingSupported) {
                        WidgetUtil.checkNeedToCalibration()
                    }
                    WidgetUtil.toggle360Audio(context)
                    // widgetState is read after the toggle, so the event records the state after
                    // the change.
                    CommonUtil.sendEvent2("LckrWidg0012", "WIDG003", null, CommonUtil.mapCodeToLetter(WidgetUtil.widgetState))
                }

                sendRemoteViews(context)
            }
        }
    }
}
