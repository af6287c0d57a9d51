/*
 * Builds and drives an app widget that shows battery, connection and quick-control state for a
 * pair of earbuds and their case, and handles the broadcasts its buttons send. createRemoteViews
 * reads per-widget settings through WidgetSizeManager, reads flags, texts and icon resources
 * through WidgetUtils, and reads live device state from the static WidgetUtil flags, then fills
 * one of two layouts. Taps on option slots send broadcasts back to onReceive, which changes noise
 * control, touch controls or 360 audio, may pass a status text to WidgetUpdateScheduler, and then
 * calls updateAll. The companion flag clickBlocked is shared by every instance and gates
 * handleQuickControlOption.
 */
package com.samsung.accessory.obsato.core.appwidget

import common.CommonUtil
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import widget2.WidgetUtil
import app.widget.buds.BudsWidgetAProvider
import app.widget.buds.BudsWidgetBProvider
import app.widget.AudioCalibrator
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.module.LaunchActivity
import app.selloff.DeviceUtils
import kotlinx.coroutines.c0_2
import logging.AppLog
import noisecontrol.ComposeUtils
import com.samsung.accessory.obsato.R
import app.midetix.ClickUnblocker
import ae.WidgetBaseProvider
import app.glance.template.TemplateAppWidget
import app.glance.template.WidgetUtils
import widget.update.WidgetUtils as WidgetControls
import widget.update.WidgetPreferences
import widget.update.WidgetSize
import widget.update.WidgetUpdateScheduler
import app.darkmode.WidgetSizeManager

/**
 * createStateDefinition and shouldUseGlance expose choices based on API level to
 * WidgetBaseProvider, and createRemoteViews supplies the RemoteViews tree. onReceive lets the base
 * class handle each broadcast first.
 */
class WidgetBudsControllerProvider : WidgetBaseProvider() {

    companion object {
        // Set while quick-control clicks are blocked for one second after a click
        @JvmField
        var clickBlocked = false
    }

    override fun createStateDefinition(): TemplateAppWidget {
        // The test is strict greater-than, so API 35 and above get BudsWidgetBProvider, and 34 and
        // below, 34 included, get BudsWidgetAProvider.
        return if (Build.VERSION.SDK_INT > 34) {
            BudsWidgetBProvider()
        } else {
            BudsWidgetAProvider()
        }
    }

    /**
     * Rebuilds the whole view tree on each call and caches nothing between calls, so every refresh
     * must come through here. Settings saved for appWidgetId pick the size type, alpha and colors,
     * and the WidgetUtil flags supply the device state at the moment of the call. The type
     * parameter is not read.
     */
    override fun createRemoteViews(appWidgetId: Int, context: Context, type: String?): RemoteViews {
        // Settings are loaded per appWidgetId under this provider class, so two placed widgets can
        // differ in size type, alpha and colors.
        val sizeManager = WidgetSizeManager(context, WidgetPreferences(context, WidgetBudsControllerProvider::class.java).loadSettings(appWidgetId))
        // Feature flags 0 to 4 map in order to the five option slots. They later decide which slot
        // background gets offBitmap.
        sizeManager.isSmallLayout = WidgetUtils.isFeatureOn(context, 0)
        sizeManager.isWideLayout = WidgetUtils.isFeatureOn(context, 1)
        sizeManager.isCompactLayout = WidgetUtils.isFeatureOn(context, 2)
        sizeManager.isTallLayout = WidgetUtils.isFeatureOn(context, 3)
        sizeManager.isLandscape = WidgetUtils.isFeatureOn(context, 4)

        // Texts 0 to 4 become the content descriptions of option containers 0 to 4 further down,
        // in the same order.
        sizeManager.titleText = WidgetUtils.getContentDescription(context, 0)
        sizeManager.subtitleText = WidgetUtils.getContentDescription(context, 1)
        sizeManager.statusText = WidgetUtils.getContentDescription(context, 2)
        sizeManager.footerText = WidgetUtils.getContentDescription(context, 3)
        sizeManager.hintText = WidgetUtils.getContentDescription(context, 4)

        // The values from getIconRes 0 to 4 are later passed as icon resources to getIconBitmap
        // for option images 0 to 4.
        sizeManager.primaryColor = WidgetUtils.getIconRes(0)
        sizeManager.secondaryColor = WidgetUtils.getIconRes(1)
        sizeManager.tertiaryColor = WidgetUtils.getIconRes(2)
        sizeManager.accentColor = WidgetUtils.getIconRes(3)
        sizeManager.backgroundColor = WidgetUtils.getIconRes(4)

        // A pending status text, when it is non-null, overwrites sizeLabel. A non-empty sizeLabel
        // later replaces the battery rows with the action row while the device is connected.
        WidgetUpdateScheduler.pendingAction?.let { action ->
            sizeManager.sizeLabel = action
        }

        val remoteViews = RemoteViews(
            sizeManager.context.packageName,
            when (sizeManager.widgetType.widgetType) {
                // Only WIDE_SMALL gets its own layout. Every other size type, SMALL included, uses
                // the port_small layout.
                WidgetSize.WIDE_SMALL -> R.layout.widget_view_layout_port_widesmall
                else -> R.layout.widget_view_layout_port_small
            }
        )

        val sizeType = sizeManager.widgetType.widgetType
        // A cellHeight (the effective color setting) of exactly 10 selects the white text and divider resources. Every
        // other value selects the black ones, and isDark below uses the same test.
        val isLightBackground = sizeManager.cellHeight != 10
        val textColorRes = if (isLightBackground) R.color.widget_title_color_style_black else R.color.widget_title_color_style_white
        val textColor = ContextCompat.getColor(sizeManager.context, textColorRes)
        ContextCompat.getColor(
            sizeManager.context,
            if (isLightBackground) R.color.widget_divider_color_black else R.color.widget_divider_color_white
        )

        val deviceName = WidgetUtil.getDeviceName(sizeManager.context)
        val ratio = sizeManager.ratio

        // ratio scales every text through RelativeSizeSpan, so a ratio of 1.2 draws each text at
        // 120 percent of its layout size.
        val deviceNameBuilder = SpannableStringBuilder(WidgetUtil.createColoredSpan(deviceName, textColor, ratio))
        // The same flag goes to every text pair below. Each pair is a normal view id and a shadow
        // view id, and setTextOrVisibility receives both ids.
        val showShadow = sizeManager.isRtl
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.widget_text_device_bt_name, R.id.widget_text_device_bt_name_shadow, deviceNameBuilder)

        val disconnectedText = sizeManager.context.getString(R.string.widget_disconnected)
        val disconnectedBuilder = SpannableStringBuilder(disconnectedText)
        // SPAN_EXCLUSIVE_EXCLUSIVE over the full length colors and scales the whole string.
        disconnectedBuilder.setSpan(ForegroundColorSpan(textColor), 0, disconnectedBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        disconnectedBuilder.setSpan(RelativeSizeSpan(ratio), 0, disconnectedBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_disconnected, R.id.text_widget_disconnected_shadow, disconnectedBuilder)

        val isDark = sizeManager.cellHeight == 10
        val lowColor = ContextCompat.getColor(Application.instance, R.color.color_battery_text_low)
        val dividerRes = if (isDark) R.drawable.widget_divider_white else R.drawable.widget_divider_black

        // Each bud switches to lowColor on its own. The three left texts differ only in their two
        // boolean flags (true/true, true/false and false/true), which match the plain row, row 1
        // and row 2.
        val leftColor = if (WidgetUtil.isLeftBatteryLow) lowColor else textColor
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_left_battery, R.id.text_widget_left_battery_shadow, WidgetUtil.getLeftBatteryText(leftColor, ratio, true, true))
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_left_battery1, R.id.text_widget_left_battery_shadow1, WidgetUtil.getLeftBatteryText(leftColor, ratio, true, false))
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_left_battery2, R.id.text_widget_left_battery_shadow2, WidgetUtil.getLeftBatteryText(leftColor, ratio, false, true))

        val rightColor = if (WidgetUtil.isRightBatteryLow) lowColor else textColor
        // getRightBatteryText takes ratio before color, the reverse order of the left call. The
        // plain row and row 2 both pass true.
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_right_battery, R.id.text_widget_right_battery_shadow, WidgetUtil.getRightBatteryText(ratio, rightColor, true))
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_right_battery1, R.id.text_widget_right_battery_shadow1, WidgetUtil.getRightBatteryText(ratio, rightColor, false))
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_right_battery2, R.id.text_widget_right_battery_shadow2, WidgetUtil.getRightBatteryText(ratio, rightColor, true))

        // The combined percent turns lowColor only when both buds are low. The format puts an
        // empty prefix before caseBattery, so a caseBattery of 57 gives "57%".
        val percentColor = if (WidgetUtil.isRightBatteryLow && WidgetUtil.isLeftBatteryLow) lowColor else textColor
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_percent_battery1, R.id.text_widget_percent_battery_shadow1, WidgetUtil.formatSpannable("%s%d%%", "", WidgetUtil.caseBattery, percentColor, ratio))
        // The case text turns lowColor on its own low flag, apart from the buds.
        val caseBatteryText = WidgetUtil.getCradleBatteryText(if (WidgetUtil.isCaseBatteryLow) lowColor else textColor, ratio)
        WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.text_widget_case_battery, R.id.text_widget_case_battery_shadow, caseBatteryText)

        // The preview case text is hidden on every render.
        remoteViews.setViewVisibility(R.id.text_widget_case_battery_preview, View.GONE)

        // A failure while setting the divider is printed and rendering goes on. The same pattern
        // guards each content description and the padding.
        try {
            remoteViews.setImageViewResource(R.id.image_widget_divider, dividerRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The action text is filled only when a label is pending. Its container is shown or hidden
        // later through showAction, which also needs a connection.
        if (sizeManager.sizeLabel != "") {
            val action = sizeManager.sizeLabel
            val actionBuilder = SpannableStringBuilder(
                SpannableString(action).apply {
                    setSpan(ForegroundColorSpan(textColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(ratio), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            WidgetSizeManager.setTextOrVisibility(remoteViews, showShadow, R.id.widget_action, R.id.widget_action_shadow, actionBuilder)
        }

        try {
            remoteViews.setContentDescription(R.id.widget_option0_container, sizeManager.titleText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            remoteViews.setContentDescription(R.id.widget_option1_container, sizeManager.subtitleText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            remoteViews.setContentDescription(R.id.widget_option2_container, sizeManager.statusText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            remoteViews.setContentDescription(R.id.widget_option3_container, sizeManager.footerText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            remoteViews.setContentDescription(R.id.widget_option4_container, sizeManager.hintText)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // While connected, all five option containers send quick-control broadcasts back to
        // onReceive. The click on the outer container is cleared with null.
        if (Application.coreService.isConnected()) {
            remoteViews.run {
                setOnClickPendingIntent(R.id.widget_option0_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_0"))
                setOnClickPendingIntent(R.id.widget_option1_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"))
                setOnClickPendingIntent(R.id.widget_option2_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"))
                setOnClickPendingIntent(R.id.widget_option3_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"))
                setOnClickPendingIntent(R.id.widget_option4_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_4"))
                setOnClickPendingIntent(R.id.widget_container, null)
            }
        } else {
            // While disconnected, option slots 1 to 4 and the outer container open the launch
            // activity. Slot 0 gets no intent in this branch.
            remoteViews.run {
                setOnClickPendingIntent(R.id.widget_option1_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
                setOnClickPendingIntent(R.id.widget_option2_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
                setOnClickPendingIntent(R.id.widget_option3_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
                setOnClickPendingIntent(R.id.widget_option4_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
                setOnClickPendingIntent(R.id.widget_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
            }
        }

        // The title and battery areas open the launch activity in both states.
        remoteViews.setOnClickPendingIntent(R.id.widget_title_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))
        remoteViews.setOnClickPendingIntent(R.id.widget_battery_container, sizeManager.createUpdateIntent(sizeManager.context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"))

        remoteViews.setViewVisibility(R.id.widget_background, View.VISIBLE)
        // cellWidth is passed as the color filter value for the background image.
        remoteViews.setInt(R.id.widget_background, "setColorFilter", sizeManager.cellWidth)
        // alpha is a percentage turned into the 0 to 255 range with integer math. For example, 40
        // gives 40 * 255 / 100 = 102, and 33 gives 8415 / 100 = 84.
        remoteViews.setInt(R.id.widget_background, "setImageAlpha", sizeManager.widgetType.alpha * 255 / 100)

        // The base slot size is 46.5 units times ratio. The caps for each size below shrink it for
        // small widgets.
        var containerHeight = 46.5f * ratio
        val isDisconnected = !WidgetUtil.isConnected
        // The action row and the battery rows never show together. A pending label while connected
        // replaces the battery rows, and neither shows while disconnected.
        val showAction = sizeManager.sizeLabel != "" && WidgetUtil.isConnected
        val showBattery = WidgetUtil.isConnected && !showAction
        var showBattery1 = WidgetUtil.isConnected && !showAction
        var showBattery2 = WidgetUtil.isConnected && !showAction

        AudioCalibrator.prepare()

        // In the two small sizes, exactly one of rows 1 and 2 is turned on unless showAction is
        // true. Row 1 shows when both buds are connected and the case lid is open, and row 2 shows
        // otherwise. In these sizes the rows depend only on showAction and those two flags.
        if (sizeType == WidgetSize.WIDE_SMALL || sizeType == WidgetSize.SMALL) {
            if (WidgetUtil.isBothConnected && WidgetUtil.isCaseLidOpen) {
                showBattery1 = !showAction
                showBattery2 = false
            } else {
                showBattery2 = !showAction
                showBattery1 = false
            }
        }

        val minHeight = sizeManager.minHeight
        // Take ratio 1, minHeight 50 and minWidth 80. WIDE_SMALL gives min(46.5, 50 * 0.745 =
        // 37.25) = 37.25, SMALL caps that again at 80 * 0.4 = 32, and every other size keeps 46.5.
        containerHeight = when (sizeType) {
            WidgetSize.WIDE_SMALL -> Math.min(containerHeight, (minHeight * 0.745).toFloat())
            WidgetSize.SMALL -> Math.min(Math.min(containerHeight, (minHeight * 0.745).toFloat()), (sizeManager.minWidth * 0.4).toFloat())
            else -> containerHeight
        }

        // The slot size never exceeds 60 units times ratio. With the example above it stays 37.25
        // or 32, and it sizes both the option icons and their round backgrounds.
        val containerSize = Math.min(60.0f * ratio, containerHeight)
        val padding = -1.0f * ratio
        // Padding is only applied when the scaled value is positive
        if (!(padding <= 0.0f)) {
            try {
                remoteViews.setViewPadding(R.id.widget_container, padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The device name container is always hidden, even though its texts are set above.
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_device_bt_name_container, false)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_disconnect_container, isDisconnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_action_container, showAction)

        // Charging icons are 11 by 16 units scaled by ratio, so a ratio of 1.5 gives 16.5 by 24.
        val chargingIconSize = ratio * 11.0f
        val chargingIconHeight = 16.0f * ratio

        with(sizeManager) {
            remoteViews.run {
                // getBatteryIconRes belongs to sizeManager and is reached through with. Each icon
                // picks its resource from the low flag of that part.
                setImageViewBitmap(R.id.image_widget_left_charging, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isLeftBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_right_charging, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isRightBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_case_charging, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isCaseBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_left_charging1, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isLeftBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_right_charging1, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isRightBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_left_charging2, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isLeftBatteryLow), chargingIconSize, chargingIconHeight))
                setImageViewBitmap(R.id.image_widget_right_charging2, WidgetUtils.getIconBitmap(context, getBatteryIconRes(WidgetUtil.isRightBatteryLow), chargingIconSize, chargingIconHeight))
            }
        }

        // Each row has its own left and right containers, keyed on the bud connection flags, so a
        // row can show with only one bud inside it. Only the plain row has a case container and a
        // case charging icon.
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_battery_container, showBattery)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_left_battery_container, WidgetUtil.isLeftConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_right_battery_container, WidgetUtil.isRightConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_case_battery_container, WidgetUtil.isPlacedInCase)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_left_charging, WidgetUtil.isLeftCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_right_charging, WidgetUtil.isRightCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_case_charging, WidgetUtil.isCaseCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_battery_container1, showBattery1)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_left_battery_container1, WidgetUtil.isLeftConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_right_battery_container1, WidgetUtil.isRightConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_left_charging1, WidgetUtil.isLeftCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_right_charging1, WidgetUtil.isRightCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_battery_container2, showBattery2)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_left_battery_container2, WidgetUtil.isLeftConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.widget_right_battery_container2, WidgetUtil.isRightConnected)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_left_charging2, WidgetUtil.isLeftCharging)
        WidgetSizeManager.setViewVisibility(remoteViews, R.id.image_widget_right_charging2, WidgetUtil.isRightCharging)

        // Using half the side as the corner radius makes both backgrounds circles. For example, a
        // containerSize of 32 gives a radius of 16.
        val radius = containerSize / 2
        val offBitmap = WidgetUtils.createRoundRectBitmap(containerSize, containerSize, radius, 3701503, 100)
        val onBitmap = WidgetUtils.createRoundRectBitmap(containerSize, containerSize, radius, if (sizeManager.cellHeight == 10) 0 else 16579839, 15)

        remoteViews.run {
            setImageViewBitmap(R.id.image_widget_option0, WidgetUtils.getIconBitmap(sizeManager.context, sizeManager.primaryColor, containerSize, containerSize))
            setImageViewBitmap(R.id.image_widget_option1, WidgetUtils.getIconBitmap(sizeManager.context, sizeManager.secondaryColor, containerSize, containerSize))
            setImageViewBitmap(R.id.image_widget_option2, WidgetUtils.getIconBitmap(sizeManager.context, sizeManager.tertiaryColor, containerSize, containerSize))
            setImageViewBitmap(R.id.image_widget_option3, WidgetUtils.getIconBitmap(sizeManager.context, sizeManager.accentColor, containerSize, containerSize))
            setImageViewBitmap(R.id.image_widget_option4, WidgetUtils.getIconBitmap(sizeManager.context, sizeManager.backgroundColor, containerSize, containerSize))
            // A slot gets offBitmap only when its enabled flag is set and the device is connected.
            // Otherwise it gets onBitmap, whose color also depends on the cellHeight 10
            // check.
            setImageViewBitmap(R.id.image_widget_option0_bg, if (sizeManager.isSmallLayout && Application.coreService.isConnected()) offBitmap else onBitmap)
            setImageViewBitmap(R.id.image_widget_option1_bg, if (sizeManager.isWideLayout && Application.coreService.isConnected()) offBitmap else onBitmap)
            setImageViewBitmap(R.id.image_widget_option2_bg, if (sizeManager.isCompactLayout && Application.coreService.isConnected()) offBitmap else onBitmap)
            setImageViewBitmap(R.id.image_widget_option3_bg, if (sizeManager.isTallLayout && Application.coreService.isConnected()) offBitmap else onBitmap)
            setImageViewBitmap(R.id.image_widget_option4_bg, if (sizeManager.isLandscape && Application.coreService.isConnected()) offBitmap else onBitmap)

            // Icons are fully opaque while connected and dimmed to 102 of 255, which is 40
            // percent, otherwise.
            if (Application.coreService.isConnected()) {
                setInt(R.id.image_widget_option0, "setAlpha", 255)
                setInt(R.id.image_widget_option1, "setAlpha", 255)
                setInt(R.id.image_widget_option2, "setAlpha", 255)
                setInt(R.id.image_widget_option3, "setAlpha", 255)
                setInt(R.id.image_widget_option4, "setAlpha", 255)
            } else {
                setInt(R.id.image_widget_option0, "setAlpha", 102)
                setInt(R.id.image_widget_option1, "setAlpha", 102)
                setInt(R.id.image_widget_option2, "setAlpha", 102)
                setInt(R.id.image_widget_option3, "setAlpha", 102)
                setInt(R.id.image_widget_option4, "setAlpha", 102)
            }
        }

        // Passing the same views as both landscape and portrait uses one layout for both
        // orientations.
        return RemoteViews(remoteViews, remoteViews)
    }

    /**
     * API 31 and above use the Glance path. Status text scheduling in handleQuickControlOption and
     * in option 2 of onReceive uses the same threshold.
     */
    override fun shouldUseGlance(): Boolean = Build.VERSION.SDK_INT >= 31

    /**
     * Applies a noise control option chosen from the widget, limited by clickBlocked. The event is
     * sent and the block starts even when option already equals the current mode and nothing
     * changes.
     */
    fun handleQuickControlOption(context: Context, option: Int) {
        // A call made while the flag is set returns before the event, the mode change and the
        // status text.
        if (clickBlocked) {
            AppLog.info("Piano_WidgetBaseProvider", "Blocked 1000 milliseconds.")
            return
        }

        CommonUtil.sendEvent2("WIDG0002", "WIDG001", null, CommonUtil.mapCodeToLetter(option))
        // The flag is set before ClickUnblocker(3) is posted with a 1000 ms delay. The Handler is
        // bound to the looper of the calling thread.
        clickBlocked = true
        Handler().postDelayed(ClickUnblocker(3), 1000L)

        var result = false
        val settings = Application.coreService
        // Branches are tested in order, so the current mode is matched first: when option equals
        // it, no call is made and result stays false. With current mode 1 and option 1 the empty
        // branch runs, while current mode 0 and option 1 call setNoiseCanceling. An option outside
        // 0 to 2 also leaves result false.
        when (option) {
            settings.earBudsInfo.noiseControlMode -> { }
            0 -> {
                ComposeUtils.setNoiseControlMode(0)
                result = true
            }
            1 -> {
                result = ComposeUtils.setNoiseCanceling(Application.instance, true)
            }
            2 -> {
                result = ComposeUtils.enableAmbientSound(Application.instance, true)
            }
        }

        if (result && Build.VERSION.SDK_INT >= 31) {
            // The else text is reached only for option 2, because result is true only for 0, 1 and
            // 2. createRemoteViews shows WidgetUpdateScheduler.pendingAction in the action row
            // whenever it is set.
            val statusText = when (option) {
                0 -> context.getString(R.string.widget_noise_controls_off)
                1 -> context.getString(R.string.widget_active_noise_canceling_on)
                else -> context.getString(R.string.widget_ambient_sound_on)
            }
            WidgetUpdateScheduler.scheduleUpdate(statusText)
        }
    }

    /**
     * The base class handles the broadcast first. Actions not listed below get only that handling
     * and the log line.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        AppLog.info("Piano_WidgetBaseProvider", "onReceive : ${intent.action}")

        // These actions carry no change of their own and only trigger updateAll.
        when (intent.action) {
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES",
            "android.appwidget.action.APPWIDGET_UPDATE",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY" -> {
                updateAll(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_0" -> {
                // Options 0 and 1 both pass getControlMode(context) rather than a number tied to
                // the slot, so WidgetControls decides which mode is applied. Option 0 calls
                // updateAll only while connected, while option 1 calls it in both states.
                if (Application.coreService.isConnected()) {
                    handleQuickControlOption(context, WidgetControls.getControlMode(context))
                    updateAll(context)
                }
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1" -> {
                if (Application.coreService.isConnected()) {
                    handleQuickControlOption(context, WidgetControls.getControlMode(context))
                }
                updateAll(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2" -> {
                if (Application.coreService.isConnected()) {
                    // Reads the current touch controls state and writes its inverse.
                    // setTouchControls returns the status text, and the event carries "b" for
                    // enabled and "a" for disabled.
                    val newState = !WidgetUtils.isTouchControlsEnabled()
                    val statusText = WidgetControls.setTouchControls(context, newState)
                    CommonUtil.sendEvent2("WIDG0003", "WIDG001", null, if (newState) "b" else "a")
                    if (Build.VERSION.SDK_INT >= 31) {
                        WidgetUpdateScheduler.scheduleUpdate(statusText)
                    }
                }
                updateAll(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3" -> {
                // The toggle runs only when connected and when ensure360AudioEnabled returns
                // false. The calibration check runs first when head tracking is not supported. The
                // text returned by toggle360Audio is scheduled without the API 31 check used by
                // the other options.
                if (WidgetUtil.isConnected && !WidgetUtil.ensure360AudioEnabled()) {
                    if (!WidgetUtil.isHeadTrackingSupported) {
                        WidgetUtil.checkNeedToCalibration()
                    }
                    WidgetUpdateScheduler.scheduleUpdate(WidgetUtil.toggle360Audio(context))
                    CommonUtil.sendEvent2("WIDG0009", "WIDG001", null, CommonUtil.mapCodeToLetter(WidgetUtil.widgetState))
                }
                updateAll(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY" -> {
                // Launch needs either the package named by getWearablePackageName to be installed,
                // or a supported device on which launch is allowed.
                val isInstalled = DeviceUtils.isPackageInstalled(DeviceUtils.getWearablePackageName()) ||
                    (DeviceUtils.isSupportedDevice() && DeviceUtils.isLaunchAllowed())
                if (isInstalled) {
                    context.startActivity(
                        Intent(context, LaunchActivity::class.java).apply {
                            putExtra("deviceid", DeviceUtils.getDeviceAddress())
                            // NEW_TASK is needed to start an activity from a receiver context.
                            // Together with it, CLEAR_TASK replaces any existing task for the
                            // activity.
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    )
                    updateAll(context)
                    CommonUtil.sendEvent2("WIDG0001", "WIDG001", null, null)
                } else {
                    // In this branch nothing is started and updateAll is not called. The message
                    // text is passed to c0_2.Z0 together with the context.
                    AppLog.info("Piano_WidgetBaseProvider", "it's not installed galaxy wearable")
                    c0_2.Z0(
                        0,
                        context,
                        Application.instance.getString(R.string.cant_open_galaxy_wearable)
                    )
                }
            }
        }
    }
}
