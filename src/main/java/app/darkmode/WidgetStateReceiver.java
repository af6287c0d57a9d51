package app.darkmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.device.WallpaperColorTask;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;
import widget.update.WidgetUtils;

/**
 * Hears the earbuds' state broadcasts and the system's wallpaper, theme and Bluetooth changes for
 * the home-screen widgets and asks them to redraw (app.receiver.ActionReceiver's kind 6).
 */
public final class WidgetStateReceiver extends BroadcastReceiver {
    public final DarkModeManager target;

    public WidgetStateReceiver(DarkModeManager target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts whose sender extra marks them as coming from the widget are dropped
        // before any widget update.
        if (Intrinsics.areEqual("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER_ID_FROM_WIDGET", intent.getStringExtra("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER"))) {
            LogUtil.logValue("onReceive not work, from widget : ", intent.getAction(), "Piano_WidgetManager");
            return;
        }
        AppLog.log("Piano_WidgetManager", "onReceive : " + intent.getAction());
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY");
                return;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES");
                return;
            case "android.intent.action.WALLPAPER_CHANGED": {
                // The task is posted to the current thread's looper, so onReceive must run
                // on a looper thread or requireNotNullObject fails. The 3000 ms delay
                // defers the color task rather than running it inside onReceive.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new WallpaperColorTask(context, 2), 3000L);
                return;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                return;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                AppLog.log("Piano_WidgetManager", "isCPCall() : " + DeviceUtils.isCpCall() + ", isScoConnected() : " + DeviceUtils.isScoConnected());
                WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                return;
            case "android.intent.action.CONFIGURATION_CHANGED": {
                DarkModeManager widgetManager = (DarkModeManager) this.target;
                Application application = Application.instance;
                // uiMode & 0x30 is the night-mode mask, and 32 is the night-yes value. For
                // example, uiMode 0x21 gives 0x20 (dark) and 0x11 gives 0x10 (light).
                // Widgets are redrawn only when the computed mode differs from the stored
                // one.
                boolean darkMode = (Resources.getSystem().getConfiguration().uiMode & 0x30) == 32;
                if (widgetManager.isDarkMode != darkMode) {
                    LogUtil.logValue("updateDarkMode : ", darkMode, "Piano_WidgetManager");
                    widgetManager.isDarkMode = darkMode;
                    WidgetUtils.updateAllWidgets(application);
                }
                return;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO");
                return;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
            case "android.bluetooth.device.action.ALIAS_CHANGED":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                WidgetUtils.updateAllWidgets(context);
                return;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                // Device state is refreshed before the redraw, so widgets read the new
                // connection.
                DeviceUtils.refreshDeviceState();
                WidgetUtils.updateAllWidgets(context);
                return;
            case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new WallpaperColorTask(context, 3), 3000L);
                return;
            }
            default:
                return;
        }
    }
}
