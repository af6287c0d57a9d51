package widgetstate;

import android.content.Context;

import com.samsung.accessory.obsato.Application;

import app.galteto.message.LockTouchpadMsg;
import app.resources2.StringIds;
import earbud.info.EarBudsBatteryInfo;

/**
 * What the widget's quick-control buttons switch: the noise-control mode and the touch controls.
 */
public final class WidgetControls {
    private WidgetControls() {
    }

    /**
     * The mode the noise-control button moves to from the current one: off, then noise
     * cancelling, then ambient sound, then off again (adaptive also goes to off).
     */
    public static int getControlMode(Context context) {
        int mode = Application.coreService.earBudsInfo.noiseControlMode;
        return mode == 0 ? 1 : mode == 1 ? 2 : 0;
    }

    /**
     * Turns the touch controls on or off as the touch-controls switch does (the stored setting,
     * then the touchpad message with the other touch options as stored), and returns the text
     * the widget shows for it, e.g. "Touch controls, On".
     */
    public static String setTouchControls(Context context, boolean enabled) {
        EarBudsBatteryInfo settings = Application.coreService.earBudsInfo;
        settings.touchControlsEnabled = enabled;
        Application.coreService.sendMessage(new LockTouchpadMsg(enabled, settings.singleTapEnabled, settings.doubleTapEnabled,
                settings.tripleTapEnabled, settings.renbeLioEnabled, settings.doubleTapForCallsEnabled,
                settings.renbeLioForCallsEnabled));
        return context.getString(StringIds.settings_touchpad) + ", " + context.getString(enabled ? StringIds.va_on : StringIds.va_off);
    }
}
