/*
 * Builds the home-screen widget view for the earbuds: device name, left, right and case battery
 * text, charging icons, three quick-control option buttons and a head-tracking label. Callers set
 * the option text, icon, description and selected fields, then call buildRemoteViews to get one
 * RemoteViews snapshot. Most choices depend on whether the core service is connected. When
 * connected, the option buttons broadcast their own update actions and look fully opaque. When
 * disconnected, every tap broadcasts the open-after-unlock action and the buttons are dimmed. The
 * theme is read once in the constructor, so colors chosen from it stay fixed for the life of this
 * renderer.
 */
package widget.face;

import android.content.res.Configuration;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RemoteViews;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;

import accessory.core.CoreService2;

import compat.PreviewFlags;

import colors.ContextColorUtil;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import kotlin.jvm.internal.Intrinsics;

import widget2.WidgetUtil;

import app.widget.AudioCalibrator;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import earbud.info.EarBudsBatteryInfo;

public final class FaceWidgetRenderer {
    /**
     * Target of every broadcast built here, so widget taps arrive at this provider class.
     */
    public final Class<FaceWidgetProvider> providerClass = FaceWidgetProvider.class;
    public final int backgroundColor = -15263977;
    public final Context context;
    public String openAfterUnlockAction;
    public int option1Icon;
    public int option2Icon;
    public int option3Icon;
    public String option1Text;
    public String option2Text;
    public String option3Text;
    public String option1Description;
    public String option2Description;
    public String option3Description;
    public boolean option1Selected;
    public boolean option2Selected;
    public boolean option3Selected;
    public boolean isLightTheme;
    public int backgroundFilterColor;

    /**
     * Takes the application singleton as its context; the Kotlin null check throws right away if
     * that instance is not yet set.
     */
    public FaceWidgetRenderer() {
        Application context = Application.instance;
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        // Sent by the title and battery areas on every build, and by all option buttons and the
        // whole container while disconnected.
        openAfterUnlockAction = "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK";
        // All three option icons start as the off background drawable until a caller replaces
        // them.
        int iconResId = DrawableIds.widget_bg_off;
        option1Icon = iconResId;
        option2Icon = iconResId;
        option3Icon = iconResId;
        // light theme unless the system night mode bits are set
        isLightTheme = !((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        // Chosen here from the theme and later applied as the background image's color filter.
        backgroundFilterColor = isLightTheme ? -328966 : -16711423;
    }

    /**
     * Reads the connection state, battery data and the option fields to fill a new RemoteViews
     * each call; nothing is cached between calls.
     */
    public final RemoteViews buildRemoteViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), Layout2.face_widget_view);

        boolean isConnected = Application.coreService.isConnected();

        // The battery and disconnect containers take opposite visibilities, so exactly one of them
        // shows.
        views.setViewVisibility(ViewIds.widget_battery_container, isConnected ? View.VISIBLE : View.GONE);
        views.setViewVisibility(ViewIds.widget_disconnect_container, isConnected ? View.GONE : View.VISIBLE);

        // A light theme selects the "white" color resources and a dark theme the "black" ones; the
        // battery and divider colors follow the same rule.
        int titleColorStyle = isLightTheme ? ColorIds.widget_title_color_style_white : ColorIds.widget_title_color_style_black;
        // static read kept for class initialisation
        Object lock = PreviewFlags.lock;
        int titleColor = ContextColorUtil.getColor(context, titleColorStyle);
        int batteryColor = ContextColorUtil.getColor(context, isLightTheme ? ColorIds.widget_battery_text_color_white : ColorIds.widget_battery_text_color_black);
        int dividerColor = ContextColorUtil.getColor(context, isLightTheme ? ColorIds.widget_divider_color_white : ColorIds.widget_divider_color_black);

        CharSequence deviceName = WidgetUtil.createColoredSpan(WidgetUtil.getDeviceName(context), titleColor, 1.0f);
        views.setTextViewText(ViewIds.widget_text_device_bt_name, deviceName);
        views.setTextViewText(ViewIds.text_widget_disconnected, context.getString(StringIds.widget_disconnected));
        views.setTextColor(ViewIds.text_widget_disconnected, titleColor);
        int lowBatteryColor = ContextColorUtil.getColor(context, ColorIds.color_battery_text_low);
        // Each battery reading uses the low-battery color when its own low check is true, else the
        // normal battery color.
        int leftBatteryColor = WidgetUtil.isLeftBatteryLow() ? lowBatteryColor : batteryColor;
        views.setTextViewText(ViewIds.text_widget_left_battery, WidgetUtil.getLeftBatteryText(leftBatteryColor, 1.0f, true, true));
        int rightBatteryColor = WidgetUtil.isRightBatteryLow() ? lowBatteryColor : batteryColor;
        views.setTextViewText(ViewIds.text_widget_right_battery, WidgetUtil.getRightBatteryText(1.0f, rightBatteryColor, true));
        // Same rule as left and right with the branches swapped: the normal color unless the case
        // battery is low.
        int caseBatteryColor = !WidgetUtil.isCaseBatteryLow() ? batteryColor : lowBatteryColor;
        views.setTextViewText(ViewIds.text_widget_case_battery, WidgetUtil.getCradleBatteryText(caseBatteryColor, 1.0f));
        // INVISIBLE rather than GONE keeps the case text's space in the layout when the earbuds
        // are out of the case.
        views.setViewVisibility(ViewIds.text_widget_case_battery, WidgetUtil.isPlacedInCase() ? View.VISIBLE : View.INVISIBLE);
        views.setInt(ViewIds.widget_quick_control_divider, "setBackgroundColor", dividerColor);

        // Each option label gets the title color and a 1.0 relative size over its full length; the
        // option text fields need to hold a string before building.
        SpannableString option1TextSpannable = new SpannableString(option1Text);
        option1TextSpannable.setSpan(new ForegroundColorSpan(titleColor), 0, option1TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        option1TextSpannable.setSpan(new RelativeSizeSpan(1.0f), 0, option1TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.setTextViewText(ViewIds.text_widget_option1, option1TextSpannable);
        SpannableString option2TextSpannable = new SpannableString(option2Text);
        option2TextSpannable.setSpan(new ForegroundColorSpan(titleColor), 0, option2TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        option2TextSpannable.setSpan(new RelativeSizeSpan(1.0f), 0, option2TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.setTextViewText(ViewIds.text_widget_option2, option2TextSpannable);

        SpannableString option3TextSpannable = new SpannableString(option3Text);
        option3TextSpannable.setSpan(new ForegroundColorSpan(titleColor), 0, option3TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        option3TextSpannable.setSpan(new RelativeSizeSpan(1.0f), 0, option3TextSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.setTextViewText(ViewIds.text_widget_option3, option3TextSpannable);

        // Stays null when the head-tracking feature is unsupported. Null then counts as off for
        // the label text and hides the label below.
        Boolean isHeadTrackingEnabled = FeatureChecker.isSupported(AudioFeature.HEAD_TRACKING_ON_OFF) ? Application.coreService.earBudsInfo.headTracking : null;
        int headTrackingResId = Intrinsics.areEqual(true, isHeadTrackingEnabled) ? StringIds.head_tracking_on : StringIds.head_tracking_off;
        views.setTextViewText(ViewIds.text_widget_option3_desc, context.getString(headTrackingResId));
        views.setTextColor(ViewIds.text_widget_option3_desc, batteryColor);
        // The head-tracking label shows only if connected, spatial audio is on and the feature is
        // supported; otherwise it is GONE.
        views.setViewVisibility(ViewIds.text_widget_option3_desc, Application.coreService.isConnected() && Application.coreService.earBudsInfo.spatialAudioEnabled && isHeadTrackingEnabled != null ? View.VISIBLE : View.GONE);

        // Accessibility text for the battery area. Case battery takes priority, then both earbuds,
        // then one earbud alone, else empty. For example, with no case battery and both buds
        // connected, the both-earbuds template is filled with the left and right levels.
        String widgetDescription;
        if (WidgetUtil.isCaseBatteryAvailable()) {
            String caseBatteryDesc = context.getString(StringIds.battery_percent, WidgetUtil.getCaseBattery());
            Intrinsics.checkNotNullExpressionValue(caseBatteryDesc, "getString(...)");
            widgetDescription = caseBatteryDesc;
        } else if (WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected()) {
            String bothBatteryDesc = context.getString(StringIds.remaining_battery_both);
            Intrinsics.checkNotNullExpressionValue(bothBatteryDesc, "getString(...)");
            widgetDescription = LogUtil.format(new Object[]{WidgetUtil.getLeftBattery(), WidgetUtil.getRightBattery()}, 2, bothBatteryDesc, "format(...)");
        } else if (WidgetUtil.isLeftConnected()) {
            String leftOnlyDesc = context.getString(StringIds.remaining_battery_left_only);
            Intrinsics.checkNotNullExpressionValue(leftOnlyDesc, "getString(...)");
            widgetDescription = LogUtil.format(new Object[]{WidgetUtil.getLeftBattery()}, 1, leftOnlyDesc, "format(...)");
        } else if (WidgetUtil.isRightConnected()) {
            String rightOnlyDesc = context.getString(StringIds.remaining_battery_right_only);
            Intrinsics.checkNotNullExpressionValue(rightOnlyDesc, "getString(...)");
            widgetDescription = LogUtil.format(new Object[]{WidgetUtil.getRightBattery()}, 1, rightOnlyDesc, "format(...)");
        } else {
            widgetDescription = "";
        }

        views.setContentDescription(ViewIds.widget_battery_container, widgetDescription);
        views.setContentDescription(ViewIds.widget_option1_container, option1Description);
        views.setContentDescription(ViewIds.widget_option2_container, option2Description);
        views.setContentDescription(ViewIds.widget_option3_container, option3Description);
        views.setInt(ViewIds.widget_background, "setColorFilter", backgroundFilterColor);
        float alphaRatio = isLightTheme ? 0.9f : 0.6f;
        // The alpha ratio scales 255 and the cast truncates: light gives 255 × 0.9 = 229.5, so
        // 229; dark gives 255 × 0.6 = 153.
        views.setInt(ViewIds.widget_background, "setImageAlpha", (int) (255 * alphaRatio));

        // When connected, each option sends its own update action and the whole-widget click is
        // cleared with null, so only the buttons react. When disconnected, every area opens after
        // unlock.
        if (Application.coreService.isConnected()) {
            views.setOnClickPendingIntent(ViewIds.widget_option1_container, buildPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
            views.setOnClickPendingIntent(ViewIds.widget_option2_container, buildPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
            views.setOnClickPendingIntent(ViewIds.widget_option3_container, buildPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
            views.setOnClickPendingIntent(ViewIds.widget_container, null);
        } else {
            views.setOnClickPendingIntent(ViewIds.widget_option1_container, buildPendingIntent(context, openAfterUnlockAction));
            views.setOnClickPendingIntent(ViewIds.widget_option2_container, buildPendingIntent(context, openAfterUnlockAction));
            views.setOnClickPendingIntent(ViewIds.widget_option3_container, buildPendingIntent(context, openAfterUnlockAction));
            views.setOnClickPendingIntent(ViewIds.widget_container, buildPendingIntent(context, openAfterUnlockAction));
        }
        // The title and battery areas open after unlock whatever the connection state.
        views.setOnClickPendingIntent(ViewIds.widget_title_container, buildPendingIntent(context, openAfterUnlockAction));
        views.setOnClickPendingIntent(ViewIds.widget_battery_container, buildPendingIntent(context, openAfterUnlockAction));

        // The low-battery icon wins over the theme; otherwise the white icon goes with a light
        // theme and the dark icon with a dark theme. The right and case icons follow the same
        // rule.
        int leftChargingIcon = WidgetUtil.isLeftBatteryLow() ? DrawableIds.widget_ic_battery_charging_low : isLightTheme ? DrawableIds.widget_ic_battery_charging_white : DrawableIds.widget_ic_battery_charging_dark;
        views.setImageViewResource(ViewIds.image_widget_left_charging, leftChargingIcon);
        int rightChargingIcon = WidgetUtil.isRightBatteryLow() ? DrawableIds.widget_ic_battery_charging_low : isLightTheme ? DrawableIds.widget_ic_battery_charging_white : DrawableIds.widget_ic_battery_charging_dark;
        views.setImageViewResource(ViewIds.image_widget_right_charging, rightChargingIcon);
        int caseChargingIcon = WidgetUtil.isCaseBatteryLow() ? DrawableIds.widget_ic_battery_charging_low : isLightTheme ? DrawableIds.widget_ic_battery_charging_white : DrawableIds.widget_ic_battery_charging_dark;

        views.setImageViewResource(ViewIds.image_widget_case_charging, caseChargingIcon);
        // Each charging icon is GONE unless its own charging check is true.
        views.setViewVisibility(ViewIds.image_widget_left_charging, WidgetUtil.isLeftCharging() ? View.VISIBLE : View.GONE);
        views.setViewVisibility(ViewIds.image_widget_right_charging, WidgetUtil.isRightCharging() ? View.VISIBLE : View.GONE);
        views.setViewVisibility(ViewIds.image_widget_case_charging, WidgetUtil.isCaseCharging() ? View.VISIBLE : View.GONE);
        views.setImageViewResource(ViewIds.image_widget_option1, option1Icon);
        views.setImageViewResource(ViewIds.image_widget_option2, option2Icon);
        views.setImageViewResource(ViewIds.image_widget_option3, option3Icon);

        // Connected buttons show on or off backgrounds from the selected fields at full alpha 255.
        // Disconnected buttons always use the off background at alpha 102 of 255, so they look
        // dimmed.
        if (Application.coreService.isConnected()) {
            views.setImageViewResource(ViewIds.image_widget_option1_bg, option1Selected ? DrawableIds.widget_bg_on : DrawableIds.widget_bg_off);
            views.setImageViewResource(ViewIds.image_widget_option2_bg, option2Selected ? DrawableIds.widget_bg_on : DrawableIds.widget_bg_off);
            views.setImageViewResource(ViewIds.image_widget_option3_bg, option3Selected ? DrawableIds.widget_bg_on : DrawableIds.widget_bg_off);
            views.setInt(ViewIds.image_widget_option1, "setAlpha", 255);
            views.setInt(ViewIds.image_widget_option1_bg, "setAlpha", 255);
            views.setInt(ViewIds.image_widget_option2, "setAlpha", 255);
            views.setInt(ViewIds.image_widget_option2_bg, "setAlpha", 255);
            views.setInt(ViewIds.image_widget_option3, "setAlpha", 255);
            views.setInt(ViewIds.image_widget_option3_bg, "setAlpha", 255);
        } else {
            views.setImageViewResource(ViewIds.image_widget_option1_bg, DrawableIds.widget_bg_off);
            views.setImageViewResource(ViewIds.image_widget_option2_bg, DrawableIds.widget_bg_off);
            views.setImageViewResource(ViewIds.image_widget_option3_bg, DrawableIds.widget_bg_off);
            views.setInt(ViewIds.image_widget_option1, "setAlpha", 102);
            views.setInt(ViewIds.image_widget_option1_bg, "setAlpha", 102);
            views.setInt(ViewIds.image_widget_option2, "setAlpha", 102);
            views.setInt(ViewIds.image_widget_option2_bg, "setAlpha", 102);
            views.setInt(ViewIds.image_widget_option3, "setAlpha", 102);
            views.setInt(ViewIds.image_widget_option3_bg, "setAlpha", 102);
        }

        AudioCalibrator.refresh();
        // Option 3 (the spatial audio button) shows like options 1 and 2.
        views.setViewVisibility(ViewIds.widget_option3_container, View.VISIBLE);
        views.setViewVisibility(ViewIds.widget_quick_control_divider, View.VISIBLE);

        CoreService2 coreService = Application.coreService;
        boolean caseBatterySupported = coreService.extendedStatusReady;
        EarBudsBatteryInfo deviceState = coreService.earBudsInfo;
        // True only when both the left and right levels are below 3. For example, left 2 and right
        // 5 gives false, which does not hide the case container.
        boolean leftCharging = deviceState.leftLevel < 3 && deviceState.rightLevel < 3;

        // The case battery container shows only when connected, the extended status is ready and
        // the level check above is false.
        boolean isCaseBatteryVisible = coreService.isConnected() && caseBatterySupported && !leftCharging;
        views.setViewVisibility(ViewIds.widget_case_battery_container, isCaseBatteryVisible ? View.VISIBLE : View.GONE);
        return views;
    }

    /**
     * Wraps an explicit intent to the provider class with the given action in a broadcast
     * PendingIntent. Every call uses request code 0, so actions alone tell the intents apart:
     * different actions give separate PendingIntents, and the same action gives a matching one.
     */
    public final PendingIntent buildPendingIntent(Context context, String str) {
        Intent intent = new Intent(context, providerClass);
        intent.setAction(str);
        // Immutable, so the receiver cannot alter the intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

}
