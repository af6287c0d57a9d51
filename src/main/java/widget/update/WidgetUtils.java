/*
 * Static helpers for the widgets. They read and change earbud state held by the application's core
 * service, and they send broadcasts to a fixed list of six widget provider classes.
 * updateAllWidgets sends the standard APPWIDGET_UPDATE action to each provider, sendWidgetAction
 * sends an action chosen by the caller in the same way, and logWidgetPresence records whether any
 * WidgetBudsControllerProvider widget exists.
 */
package widget.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;

import accessory.core.CoreService2;

import app.galteto.message.LockTouchpadMsg;

import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

import common.CommonUtil;

public final class WidgetUtils extends app.glance.template.WidgetUtils {
    public static final WidgetUtils INSTANCE = new WidgetUtils();

    /**
     * Converts the stored noise control mode to the value the widgets use: mode 0 gives 2, mode 1
     * gives 0, mode 2 gives 1, and any other mode gives 0. The context is only checked for null.
     */
    public static int getControlMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int mViewControlGUI = Application.coreService.earBudsInfo.noiseControlMode;
        if (mViewControlGUI == 0) {
            return 2;
        }
        if (mViewControlGUI == 1) {
            return 0;
        }
        return mViewControlGUI == 2 ? 1 : 0;
    }

    /**
     * Builds a new array on each call; both broadcast helpers walk these six providers in this
     * order.
     */
    public static Class[] getProviderClasses() {
        return new Class[]{WidgetBudsControllerProvider.class, CoverWidgetMasterProvider.class, FaceWidgetProvider.class, CoverWidgetMasterProviderB5.class, CoverWidgetMasterProviderB52X2.class, CoverWidgetMasterProviderB54X2.class};
    }

    public static void logWidgetPresence(Context context) {
        int length;
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The null check is inside the try, so a null context, like any failure while fetching
            // ids, counts as zero widgets.
            if (context == null) {
                throw new NullPointerException();
            }
            length = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) WidgetBudsControllerProvider.class)).length;
        } catch (Exception e) {
            length = 0;
        }
        // Status key 6681 gets "d" when at least one widget exists and "e" otherwise.
        CommonUtil.setStatusString2("6681", length > 0 ? "d" : "e");
    }

    public static String setTouchControls(Context context, boolean touchControlsOn) {
        Intrinsics.checkNotNullParameter(context, "context");
        CoreService2 coreService2 = Application.coreService;
        // The cached flag is updated before the message is sent, so both carry the same value.
        coreService2.earBudsInfo.touchControlsEnabled = touchControlsOn;
        coreService2.sendMessage(new LockTouchpadMsg(touchControlsOn));
        // Returns the localized on or off text that matches the new setting.
        String string = context.getString(touchControlsOn ? StringIds.widget_touch_controls_on : StringIds.widget_touch_controls_off);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static void updateAllWidgets(Context context) {
        for (Class<?> cls : getProviderClasses()) {
            // Each intent names its provider class, so the broadcast reaches only that component.
            Intent intent = new Intent(context, cls);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            DeviceUtils.sendBroadcast(context, intent);
        }
    }

    /**
     * Sends the same caller-chosen action to all six providers, one broadcast each, in the order
     * set by getProviderClasses.
     */
    public static void sendWidgetAction(Context context, String str) {
        for (Class<?> cls : getProviderClasses()) {
            Intent intent = new Intent(context, cls);
            intent.setAction(str);
            DeviceUtils.sendBroadcast(context, intent);
        }
    }
}
