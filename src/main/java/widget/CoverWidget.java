/*
 * Builds the RemoteViews for a cover-screen earbuds widget from the option fields a caller sets
 * and from live connection, battery, charging and head-tracking state read through WidgetUtil and
 * Application.coreService. A caller fills the option texts, images, descriptions and on flags,
 * plus the optional action, details and title-click values, then calls createRemoteViews. That
 * method picks a layout by SDK level and model string, then sets text, colors, accessibility
 * descriptions, click broadcasts and visibilities in one pass. Colors and drawables follow the
 * system night-mode bit and, for several choices, the model string. Taps are wired as immutable
 * broadcasts to receiverClass through createBroadcastIntent, keyed by appWidgetId.
 */
package widget;

import android.text.Spanned;
import android.content.res.Configuration;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;

import widget2.WidgetUtil;

import colors.ContextColorUtil;

import com.samsung.accessory.obsato.Application;

import app.widget.AudioCalibrator;

import accessory.core.CoreService2;

import earbud.info.EarBudsBatteryInfo;

import age.AgeUtils;

import compat.PreviewFlags;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import common.LogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CoverWidget {
    /**
     * Layout and styling selector, compared against fixed strings such as "cover_widget_model_b4"
     * and the three b5 variants; null or any other value falls to the default layout and the
     * default branches.
     */
    public final String model;
    /**
     * Used as the PendingIntent request code, so each widget instance gets its own broadcasts.
     */
    public final int appWidgetId;
    public final Context context;
    public final Class receiverClass;
    /**
     * Written into widget_action when set; null leaves that text untouched and keeps the action
     * container hidden.
     */
    public String actionText;
    /**
     * Non-null shows the open-phone-for-details row with this text; null hides the row.
     */
    public String detailsText;
    /**
     * Applied to the title only for the b5 4x2 and 2x2 models, and only when non-null.
     */
    public PendingIntent titleClickIntent;
    /**
     * Drawable ids for the three option icons; the constructor starts all three at widget_bg_off.
     */
    public int option1Image;
    public int option2Image;
    public int option3Image;
    /**
     * Content descriptions for the three option containers, handed to accessibility as they are.
     */
    public String option1Description;
    public String option2Description;
    public String option3Description;
    public String option1Text;
    public String option2Text;
    public String option3Text;
    /**
     * On flags choose each option's background and tint and, on b4, its icon alpha.
     */
    public boolean option1On;
    public boolean option2On;
    public boolean option3On;

    /**
     * Only context is checked for null; a null model is stored as is and selects the default
     * branches.
     */
    public CoverWidget(int appWidgetId, Context context, Class receiverClass, String model) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.receiverClass = receiverClass;
        this.model = model;
        this.option1Image = DrawableIds.widget_bg_off;
        this.option2Image = DrawableIds.widget_bg_off;
        this.option3Image = DrawableIds.widget_bg_off;
    }

    /**
     * Low battery wins for every model; otherwise "b4" and "b5" use the plain charging icon, and
     * every other model, null included, follows the system night-mode bit. Example: low false,
     * model "cover_widget_model_b5_2x2", night mode on gives widget_ic_battery_charging_dark.
     */
    public final int chargingIconResId(boolean low) {
        if (low) {
            return DrawableIds.widget_ic_battery_charging_low;
        }
        String model = this.model;
        if (!Intrinsics.areEqual(model, "cover_widget_model_b4") && !Intrinsics.areEqual(model, "cover_widget_model_b5")) {
            // (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
            return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    ? DrawableIds.widget_ic_battery_charging_dark : DrawableIds.widget_ic_battery_charging_white;
        }
        return DrawableIds.widget_ic_battery_charging;
    }

    /**
     * The broadcast targets receiverClass and carries only the action. PendingIntent matching
     * compares the action, so each action string gets its own PendingIntent, and the appWidgetId
     * request code keeps widget instances apart. With no update flag, an existing match is
     * returned unchanged.
     */
    public final PendingIntent createBroadcastIntent(Context context, String action) {
        Intent intent = new Intent(context, this.receiverClass);
        intent.setAction(action);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, this.appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    public final RemoteViews createRemoteViews() {
        Context context = this.context;
        // API 31 and up start from the three-button layout and older releases from
        // cover_widget_view; the b5 cases below replace either with their own layout whatever the
        // SDK.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                Build.VERSION.SDK_INT >= 31 ? Layout2.cover_widget_view_button3 : Layout2.cover_widget_view);
        String model = this.model;
        if (model != null) {
            switch (model) {
                case "cover_widget_model_b5":
                    remoteViews = new RemoteViews(context.getPackageName(), Layout2.cover_widget_view_b5);
                    break;
                case "cover_widget_model_b5_4x2":
                    remoteViews = new RemoteViews(context.getPackageName(), Layout2.cover_widget_view_b5_4x2);
                    break;
                case "cover_widget_model_b5_2x2":
                    remoteViews = new RemoteViews(context.getPackageName(), Layout2.cover_widget_view_b5_2x2);
                    break;
                default:
                    break;
            }
        }
        int titleColorRes = ColorIds.widget_title_color_style_black;
        Object previewFlags = PreviewFlags.lock;
        int textColor = ContextColorUtil.getColor(context, titleColorRes);
        // Only the b5 2x2 and 4x2 variants switch title color with system night mode. Night mode
        // yields the black style and day mode the white style; other models keep the black style
        // set above.
        if (Intrinsics.areEqual(model, "cover_widget_model_b5_2x2") || Intrinsics.areEqual(model, "cover_widget_model_b5_4x2")) {
            // (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
            textColor = ContextColorUtil.getColor(context,
                    (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    ? ColorIds.widget_title_color_style_black : ColorIds.widget_title_color_style_white);
        }
        remoteViews.setImageViewResource(ViewIds.image_widget_buds, AgeUtils.getDeviceImage(null));
        SpannableStringBuilder deviceNameBuilder = new SpannableStringBuilder(
                WidgetUtil.createColoredSpan(WidgetUtil.getDeviceName(context), textColor, 1.0f));
        remoteViews.setTextViewText(ViewIds.widget_text_device_bt_name, deviceNameBuilder);
        String disconnectedText = context.getString(StringIds.widget_disconnected);
        SpannableStringBuilder disconnectedBuilder = new SpannableStringBuilder(disconnectedText);
        // Color and a 1.0 relative size cover the whole disconnected string;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at either end.
        disconnectedBuilder.setSpan(new ForegroundColorSpan(textColor), 0, disconnectedBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        disconnectedBuilder.setSpan(new RelativeSizeSpan(1.0f), 0, disconnectedBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remoteViews.setTextViewText(ViewIds.text_widget_disconnected, disconnectedBuilder);
        int lowBatteryColor = ContextColorUtil.getColor(context, ColorIds.color_battery_text_low);
        int dividerResId = DrawableIds.widget_divider_black;
        // The divider follows the same rule as the title color: b5 2x2 and 4x2 pick by night mode,
        // and other models keep the black divider.
        if (Intrinsics.areEqual(model, "cover_widget_model_b5_2x2") || Intrinsics.areEqual(model, "cover_widget_model_b5_4x2")) {
            dividerResId = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    ? DrawableIds.widget_divider_black : DrawableIds.widget_divider_white;
        }
        // Each battery text turns to color_battery_text_low only when its own part is low,
        // separately for left, right and case.
        int leftBatteryColor = WidgetUtil.isLeftBatteryLow() ? lowBatteryColor : textColor;
        remoteViews.setTextViewText(ViewIds.text_widget_left_battery, WidgetUtil.getLeftBatteryText(leftBatteryColor, 1.0f, true, true));
        int rightBatteryColor = WidgetUtil.isRightBatteryLow() ? lowBatteryColor : textColor;
        remoteViews.setTextViewText(ViewIds.text_widget_right_battery, WidgetUtil.getRightBatteryText(1.0f, rightBatteryColor, true));
        int caseBatteryColor = WidgetUtil.isCaseBatteryLow() ? lowBatteryColor : textColor;
        remoteViews.setTextViewText(ViewIds.text_widget_case_battery, WidgetUtil.getCradleBatteryText(caseBatteryColor, 1.0f));
        // This case-battery visibility is a first pass. caseBatteryVisibility is applied later in
        // the method, and since RemoteViews replays actions in the order they were set, that later
        // value decides.
        remoteViews.setViewVisibility(ViewIds.widget_case_battery_container, WidgetUtil.isPlacedInCase() ? 0 : 8);
        remoteViews.setViewVisibility(ViewIds.text_widget_case_battery_preview, 8);
        // A failure setting the divider image is logged and skipped, so the rest of the widget
        // still builds.
        try {
            remoteViews.setImageViewResource(ViewIds.image_widget_divider, dividerResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String actionText = this.actionText;
        if (actionText != null) {
            remoteViews.setTextViewText(ViewIds.widget_action, actionText);
        }
        String detailsText = this.detailsText;
        if (detailsText != null) {
            remoteViews.setTextViewText(ViewIds.open_phone_for_details, detailsText);
            remoteViews.setViewVisibility(ViewIds.layout_open_phone_for_details, 0);
        } else {
            remoteViews.setViewVisibility(ViewIds.layout_open_phone_for_details, 8);
        }
        int optionTitleColorRes = ColorIds.widget_title_color_style_black;
        Object previewFlags2 = PreviewFlags.lock;
        int optionTextColor = ContextColorUtil.getColor(context, optionTitleColorRes);
        // The b4 model keeps the black option text. Other models use the full color when the core
        // service is connected and the opacity-40 variant when not, each chosen by night mode.
        if (!Intrinsics.areEqual(model, "cover_widget_model_b4")) {
            if (Application.coreService.isConnected()) {
                optionTextColor = ContextColorUtil.getColor(context,
                        (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        ? ColorIds.widget_title_color_style_black : ColorIds.widget_title_color_style_white);
            } else {
                optionTextColor = ContextColorUtil.getColor(context,
                        (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        ? ColorIds.widget_title_option_text_color_opacity_40_black
                        : ColorIds.widget_title_option_text_color_opacity_40_white);
            }
        }
        boolean debuggable = Application.isDebuggable;
        AudioCalibrator.calibrate();
        // Option 3's container (the spatial audio button) shows like options 1 and 2, also while
        // spatial audio is off, so a tap can turn it on.
        remoteViews.setViewVisibility(ViewIds.widget_option3_container, 0);
        remoteViews.setTextViewText(ViewIds.text_widget_option1, WidgetUtil.createColoredBuilder(this.option1Text, optionTextColor));
        remoteViews.setTextViewText(ViewIds.text_widget_option2, WidgetUtil.createColoredBuilder(this.option2Text, optionTextColor));
        remoteViews.setTextViewText(ViewIds.text_widget_option3, WidgetUtil.createColoredBuilder(this.option3Text, optionTextColor));
        boolean headTrackingSupported = WidgetUtil.isHeadTrackingSupported();
        WidgetUtil.isHeadTrackingSupported();
        int defaultDescriptionColor = ContextColorUtil.getColor(context, ColorIds.widget_title_color_style_black);
        // Only the b5 model gets a description color that follows connection and
        // WidgetUtil.isDarkMode: connected gives the full color, disconnected the opacity-40
        // variant. Other models use the black title style.
        int descriptionColor = Intrinsics.areEqual(model, "cover_widget_model_b5")
                ? WidgetUtil.isConnected()
                ? ContextColorUtil.getColor(context,
                WidgetUtil.isDarkMode() ? ColorIds.widget_description_option_text_color_black
                : ColorIds.widget_description_option_text_color_white)
                : ContextColorUtil.getColor(context,
                WidgetUtil.isDarkMode() ? ColorIds.widget_description_option_text_color_opacity_40_black
                : ColorIds.widget_description_option_text_color_opacity_40_white) : defaultDescriptionColor;
        // Comparing against Boolean.TRUE means a null head-tracking state and a false one both
        // show head_tracking_off.
        SpannableStringBuilder headTrackingBuilder = WidgetUtil.createColoredBuilder(context.getString(
                Intrinsics.areEqual(Boolean.TRUE, WidgetUtil.getHeadTrackingState()) ? StringIds.head_tracking_on
                : StringIds.head_tracking_off), descriptionColor);
        remoteViews.setTextViewText(ViewIds.text_widget_option3_desc, headTrackingBuilder);
        // The head-tracking line needs both a connection and head-tracking support; otherwise it
        // is GONE (8).
        remoteViews.setViewVisibility(ViewIds.text_widget_option3_desc, WidgetUtil.isConnected() && headTrackingSupported ? 0 : 8);
        String batteryDescription;
        // The accessibility battery text takes the first match: case battery when available, then
        // both buds, left only, right only; with nothing connected it is an empty string. Example:
        // no case battery and only the left bud connected gives remaining_battery_left_only filled
        // with the left level.
        if (WidgetUtil.isCaseBatteryAvailable()) {
            batteryDescription = context.getString(StringIds.battery_percent, Integer.valueOf(WidgetUtil.getCaseBattery()));
            Intrinsics.checkNotNullExpressionValue(batteryDescription, "getString(...)");
        } else if (WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected()) {
            String format = context.getString(StringIds.remaining_battery_both);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            batteryDescription = LogUtil.format(new Object[]{WidgetUtil.getLeftBattery(), WidgetUtil.getRightBattery()}, 2, format, "format(...)");
        } else if (WidgetUtil.isLeftConnected()) {
            String format = context.getString(StringIds.remaining_battery_left_only);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            batteryDescription = LogUtil.format(new Object[]{WidgetUtil.getLeftBattery()}, 1, format, "format(...)");
        } else if (WidgetUtil.isRightConnected()) {
            String format = context.getString(StringIds.remaining_battery_right_only);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            batteryDescription = LogUtil.format(new Object[]{WidgetUtil.getRightBattery()}, 1, format, "format(...)");
        } else {
            batteryDescription = "";
        }
        remoteViews.setContentDescription(ViewIds.widget_battery_container, batteryDescription);
        remoteViews.setContentDescription(ViewIds.widget_option1_container, this.option1Description);
        remoteViews.setContentDescription(ViewIds.widget_option2_container, this.option2Description);
        remoteViews.setContentDescription(ViewIds.widget_option3_container, this.option3Description);
        // On b4 the title and the disconnected area open the app through an after-unlock
        // broadcast; the b4 switch case below sets the same intents again.
        if (Intrinsics.areEqual(model, "cover_widget_model_b4")) {
            remoteViews.setOnClickPendingIntent(ViewIds.widget_disconnect_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
            remoteViews.setOnClickPendingIntent(ViewIds.widget_title_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
        }
        // The caller's title intent is applied only for b5 4x2 and 2x2, so it never replaces the
        // b4 title broadcast.
        if (this.titleClickIntent != null && (Intrinsics.areEqual(model, "cover_widget_model_b5_4x2") || Intrinsics.areEqual(model, "cover_widget_model_b5_2x2"))) {
            remoteViews.setOnClickPendingIntent(ViewIds.widget_title_container, this.titleClickIntent);
        }
        // Each option container and the details row sends its own action string, which is how the
        // receiver class tells the taps apart.
        remoteViews.setOnClickPendingIntent(ViewIds.widget_option1_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
        remoteViews.setOnClickPendingIntent(ViewIds.widget_option2_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
        remoteViews.setOnClickPendingIntent(ViewIds.widget_option3_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
        remoteViews.setOnClickPendingIntent(ViewIds.layout_open_phone_for_details, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST"));
        // Each part's own low flag goes to chargingIconResId, so a low part gets the low-charging
        // icon whatever the model.
        remoteViews.setImageViewResource(ViewIds.image_widget_left_charging, chargingIconResId(WidgetUtil.isLeftBatteryLow()));
        remoteViews.setImageViewResource(ViewIds.image_widget_right_charging, chargingIconResId(WidgetUtil.isRightBatteryLow()));
        remoteViews.setImageViewResource(ViewIds.image_widget_case_charging, chargingIconResId(WidgetUtil.isCaseBatteryLow()));
        // Each charging icon shows while its bud or the case is charging.
        remoteViews.setViewVisibility(ViewIds.image_widget_left_charging, WidgetUtil.isLeftCharging() ? 0 : 8);
        remoteViews.setViewVisibility(ViewIds.image_widget_right_charging, WidgetUtil.isRightCharging() ? 0 : 8);
        remoteViews.setViewVisibility(ViewIds.image_widget_case_charging, WidgetUtil.isCaseCharging() ? 0 : 8);
        boolean connected = Application.coreService.isConnected();
        // Tint for the backgrounds of options that are off, chosen by system night mode.
        int spaceColor = ContextColorUtil.getColor(context,
                (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ? ColorIds.widget_progress_noise_control_space_night : ColorIds.widget_progress_noise_control_space_white);
        remoteViews.setImageViewResource(ViewIds.image_widget_option1, this.option1Image);
        remoteViews.setImageViewResource(ViewIds.image_widget_option2, this.option2Image);
        remoteViews.setImageViewResource(ViewIds.image_widget_option3, this.option3Image);
        // An on option gets widget_bg_on; an off option gets the b4 background on b4 and the cover
        // background on every other model.
        remoteViews.setImageViewResource(ViewIds.image_widget_option1_bg, this.option1On ? DrawableIds.widget_bg_on : Intrinsics.areEqual(model, "cover_widget_model_b4") ? DrawableIds.widget_bg_noise_control_b4 : DrawableIds.cover_widget_bg_noise_control);
        remoteViews.setImageViewResource(ViewIds.image_widget_option2_bg, this.option2On ? DrawableIds.widget_bg_on : Intrinsics.areEqual(model, "cover_widget_model_b4") ? DrawableIds.widget_bg_noise_control_b4 : DrawableIds.cover_widget_bg_noise_control);
        remoteViews.setImageViewResource(ViewIds.image_widget_option3_bg, this.option3On ? DrawableIds.widget_bg_on : Intrinsics.areEqual(model, "cover_widget_model_b4") ? DrawableIds.widget_bg_noise_control_b4 : DrawableIds.cover_widget_bg_noise_control);
        if (!Intrinsics.areEqual(model, "cover_widget_model_b4")) {
            // On non-b4 models, off backgrounds get the spaceColor filter and on backgrounds get
            // color 0 instead.
            remoteViews.setInt(ViewIds.image_widget_option1_bg, "setColorFilter", this.option1On ? 0 : spaceColor);
            remoteViews.setInt(ViewIds.image_widget_option2_bg, "setColorFilter", this.option2On ? 0 : spaceColor);
            remoteViews.setInt(ViewIds.image_widget_option3_bg, "setColorFilter", this.option3On ? 0 : spaceColor);
        }
        if (Intrinsics.areEqual(model, "cover_widget_model_b4")) {
            // 102 of 255 is 40 percent opacity. On b4 an icon is fully opaque only when connected
            // and its option is on; elsewhere all three icons follow connection alone.
            remoteViews.setInt(ViewIds.image_widget_option1, "setAlpha", (connected && this.option1On) ? 255 : 102);
            remoteViews.setInt(ViewIds.image_widget_option2, "setAlpha", (connected && this.option2On) ? 255 : 102);
            remoteViews.setInt(ViewIds.image_widget_option3, "setAlpha", (connected && this.option3On) ? 255 : 102);
        } else {
            remoteViews.setInt(ViewIds.image_widget_option1, "setAlpha", connected ? 255 : 102);
            remoteViews.setInt(ViewIds.image_widget_option2, "setAlpha", connected ? 255 : 102);
            remoteViews.setInt(ViewIds.image_widget_option3, "setAlpha", connected ? 255 : 102);
        }
        boolean showBattery = Application.coreService.isConnected();
        CoreService2 coreService = Application.coreService;
        boolean statusVisible = coreService.extendedStatusReady;
        EarBudsBatteryInfo batteryInfo = coreService.batteryInfo;
        // True unless both bud levels are under 3. Example: left 2, right 50 gives true; left 2,
        // right 1 gives false.
        boolean levelsAboveMinimum = !(batteryInfo.leftLevel < 3 && batteryInfo.rightLevel < 3);
        // The case battery needs a connection, the core service's extendedStatusReady flag and
        // levelsAboveMinimum all at once.
        boolean showCaseBattery = coreService.isConnected() && statusVisible && levelsAboveMinimum;
        int batteryVisibility = showBattery ? 0 : 8;
        int caseBatteryVisibility = showCaseBattery ? 0 : 8;
        // The action row needs actionText set and a connection; when disconnected, the
        // disconnected container shows instead.
        boolean showAction = this.actionText != null && showBattery;
        boolean showDisconnected = !showBattery;
        boolean showDeviceName;
        int containerVisibility;
        // Per-model rules. 2x2 shows the device name only when neither case battery nor action
        // shows, and an action hides both battery containers. 4x2 hides the batteries for an
        // action but keeps the name. b4 hides the whole widget_container when disconnected. b5
        // never shows the action row. Null and other models show the name and the container.
        if (model != null) {
            switch (model) {
                case "cover_widget_model_b5_2x2":
                    showDeviceName = !showCaseBattery && !showAction;
                    if (showAction) {
                        batteryVisibility = 8;
                        caseBatteryVisibility = 8;
                    }
                    containerVisibility = 0;
                    break;
                case "cover_widget_model_b5_4x2":
                    if (showAction) {
                        batteryVisibility = 8;
                        caseBatteryVisibility = 8;
                    }
                    showDeviceName = true;
                    containerVisibility = 0;
                    break;
                case "cover_widget_model_b4":
                    containerVisibility = showBattery ? 0 : 8;
                    remoteViews.setOnClickPendingIntent(ViewIds.widget_disconnect_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
                    remoteViews.setOnClickPendingIntent(ViewIds.widget_title_container, createBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
                    showDeviceName = true;
                    break;
                case "cover_widget_model_b5":
                    containerVisibility = 0;
                    showDeviceName = true;
                    showAction = false;
                    break;
                default:
                    showDeviceName = true;
                    containerVisibility = 0;
                    break;
            }
        } else {
            showDeviceName = true;
            containerVisibility = 0;
        }
        // Each visibility call has its own try, so an exception from one does not skip the ones
        // after it.
        try {
            remoteViews.setViewVisibility(ViewIds.widget_action_container, showAction ? 0 : 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            remoteViews.setViewVisibility(ViewIds.widget_device_bt_name_container, showDeviceName ? 0 : 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            remoteViews.setViewVisibility(ViewIds.widget_disconnect_container, showDisconnected ? 0 : 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            remoteViews.setViewVisibility(ViewIds.widget_battery_container, batteryVisibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            remoteViews.setViewVisibility(ViewIds.widget_case_battery_container, caseBatteryVisibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            remoteViews.setViewVisibility(ViewIds.widget_container, containerVisibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The option background drawable and the widget_background tint both follow system night
        // mode; the option backgrounds are applied only on the b5 model.
        int optionBackground;
        if ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            optionBackground = DrawableIds.background_widget_option_night;
        } else {
            optionBackground = DrawableIds.background_widget_option_white;
        }
        remoteViews.setInt(ViewIds.widget_background, "setColorFilter", context.getColor((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? ColorIds.widget_children_background_color_night : ColorIds.widget_children_background_color_white));
        if (Intrinsics.areEqual(model, "cover_widget_model_b5")) {
            remoteViews.setInt(ViewIds.widget_option1_container, "setBackgroundResource", optionBackground);
            remoteViews.setInt(ViewIds.widget_option2_container, "setBackgroundResource", optionBackground);
            remoteViews.setInt(ViewIds.widget_option3_container, "setBackgroundResource", optionBackground);
        }
        return remoteViews;
    }
}
