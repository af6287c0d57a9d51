/*
 * Shows a live preview of the earbuds-controller home-screen widget inside the widget settings
 * screen. onCreate inflates a layout into the base activity's previewContainer, caches its child
 * views in nullable fields, and sets visibility and charging-icon sizes from the connection and
 * battery flags on WidgetUtil. It then calls prepareContent, which applies the widget's colour,
 * font-size and opacity settings and fills in the battery texts, charging icons and the five
 * option buttons. All view writes go through the companion helpers, which skip null views, so
 * missing views just leave that part of the preview unchanged.
 */
package com.samsung.accessory.obsato.core.appwidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ae.WidgetSettingBaseActivity
import common.CommonUtil
import androidx.core.content.ContextCompat as a_2
import androidx.core.content.ContextCompat as b_2
import app.glance.template.WidgetUtils
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.Layout2
import app.resources2.ViewIds
import widget2.WidgetUtil

/**
 * Subclass of WidgetSettingBaseActivity, which supplies previewContainer and widgetInfo and
 * invokes prepareContent through its override.
 */
class WidgetSettingBudsControllerActivity : WidgetSettingBaseActivity() {
    /**
     * Application context, set in onCreate before prepareContent runs; while it is null,
     * prepareContent skips every text, colour and icon update.
     */
    var context: Context? = null

    // Views of the inflated preview
    var backgroundView: ImageView? = null
    var deviceNameView: TextView? = null
    var disconnectedView: TextView? = null
    var leftBatteryView: TextView? = null
    var leftBattery1View: TextView? = null
    var leftBattery2View: TextView? = null
    var rightBatteryView: TextView? = null
    var rightBattery1View: TextView? = null
    var rightBattery2View: TextView? = null
    var percentBatteryView: TextView? = null
    var caseBatteryView: TextView? = null
    var dividerView: ImageView? = null
    var leftChargingView: ImageView? = null
    var leftCharging1View: ImageView? = null
    var leftCharging2View: ImageView? = null
    var rightChargingView: ImageView? = null
    var rightCharging1View: ImageView? = null
    var rightCharging2View: ImageView? = null
    var caseChargingView: ImageView? = null
    var option0View: ImageView? = null
    var option1View: ImageView? = null
    var option2View: ImageView? = null
    var option3View: ImageView? = null
    var option4View: ImageView? = null
    var option0BgView: ImageView? = null
    var option1BgView: ImageView? = null
    var option2BgView: ImageView? = null
    var option3BgView: ImageView? = null
    var option4BgView: ImageView? = null

    // Cached container references
    var batteryContainer: LinearLayout? = null
    var batteryContainer1: LinearLayout? = null
    var batteryContainer2: LinearLayout? = null
    var disconnectContainer: FrameLayout? = null
    var caseBatteryContainer: LinearLayout? = null

    /**
     * Shrinks preview sizes to 87% of the widget's own sizes. For example, charging icons become
     * 11 × 0.87 = 9.57 dp wide and 16 × 0.87 = 13.92 dp tall before pixel conversion; battery and
     * name spans get the same factor.
     */
    val scaleFactor: Float = 0.87f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API level 31 (Android S) and later use the large portrait layout; older releases use the
        // wide-small one. Every view id looked up below must exist in whichever layout is chosen,
        // or that field stays null.
        val layoutId: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Layout2.widget_view_layout_port_large else Layout2.widget_view_layout_port_widesmall
        // Inflating with previewContainer as the root attaches the layout directly to it, so the
        // findViewById calls below search the new views.
        LayoutInflater.from(this).inflate(layoutId, previewContainer)
        // widgetInfo must be non-null here, because the forced unwrap throws otherwise.
        WidgetUtil.setShadowRecursive(previewContainer, WidgetUtil.isDefaultState(widgetInfo!!))
        context = this.getApplicationContext()


        // Initialize cached views for null-safe access
        previewContainer?.let { container ->
            backgroundView = container.findViewById(ViewIds.widget_background)
            // If previewContainer is null the whole block is skipped, every cached field stays
            // null, and all later helper calls become no-ops.
            deviceNameView = container.findViewById(ViewIds.widget_text_device_bt_name)
            disconnectedView = container.findViewById(ViewIds.text_widget_disconnected)
            leftBatteryView = container.findViewById(ViewIds.text_widget_left_battery)
            leftBattery1View = container.findViewById(ViewIds.text_widget_left_battery1)
            leftBattery2View = container.findViewById(ViewIds.text_widget_left_battery2)
            rightBatteryView = container.findViewById(ViewIds.text_widget_right_battery)
            rightBattery1View = container.findViewById(ViewIds.text_widget_right_battery1)
            rightBattery2View = container.findViewById(ViewIds.text_widget_right_battery2)
            percentBatteryView = container.findViewById(ViewIds.text_widget_percent_battery1)
            caseBatteryView = container.findViewById(ViewIds.text_widget_case_battery)
            dividerView = container.findViewById(ViewIds.image_widget_divider)
            leftChargingView = container.findViewById(ViewIds.image_widget_left_charging)
            leftCharging1View = container.findViewById(ViewIds.image_widget_left_charging1)
            leftCharging2View = container.findViewById(ViewIds.image_widget_left_charging2)
            rightChargingView = container.findViewById(ViewIds.image_widget_right_charging)
            rightCharging1View = container.findViewById(ViewIds.image_widget_right_charging1)
            rightCharging2View = container.findViewById(ViewIds.image_widget_right_charging2)
            caseChargingView = container.findViewById(ViewIds.image_widget_case_charging)
            option0View = container.findViewById(ViewIds.image_widget_option0)
            option1View = container.findViewById(ViewIds.image_widget_option1)
            option2View = container.findViewById(ViewIds.image_widget_option2)
            option3View = container.findViewById(ViewIds.image_widget_option3)
            option4View = container.findViewById(ViewIds.image_widget_option4)
            option0BgView = container.findViewById(ViewIds.image_widget_option0_bg)
            option1BgView = container.findViewById(ViewIds.image_widget_option1_bg)
            option2BgView = container.findViewById(ViewIds.image_widget_option2_bg)
            option3BgView = container.findViewById(ViewIds.image_widget_option3_bg)
            option4BgView = container.findViewById(ViewIds.image_widget_option4_bg)
            val space1 = container.findViewById<ImageView>(ViewIds.image_space_1)
            val space2 = container.findViewById<ImageView>(ViewIds.image_space_2)
            val space3 = container.findViewById<ImageView>(ViewIds.image_space_3)
            // The containers decide which battery layout is visible; prepareContent fills texts in
            // all of them regardless of which one shows.
            batteryContainer = container.findViewById(ViewIds.widget_battery_container)
            batteryContainer1 = container.findViewById(ViewIds.widget_battery_container1)
            batteryContainer2 = container.findViewById(ViewIds.widget_battery_container2)
            disconnectContainer = container.findViewById(ViewIds.widget_disconnect_container)
            caseBatteryContainer = container.findViewById(ViewIds.widget_case_battery_container)

        }

        // When connected, exactly one of batteryContainer1 and batteryContainer2 is visible:
        // container1 only when both buds are connected and the case battery is known, container2
        // otherwise. When disconnected both are hidden and only disconnectContainer shows.
        setVisibleSafely(batteryContainer, WidgetUtil.isConnected)

        setVisibleSafely(batteryContainer1, WidgetUtil.isConnected && WidgetUtil.isBothConnected && WidgetUtil.isCaseBatteryAvailable)
        setVisibleSafely(batteryContainer2, WidgetUtil.isConnected && (!WidgetUtil.isBothConnected || !WidgetUtil.isCaseBatteryAvailable))
        setVisibleSafely(disconnectContainer, !WidgetUtil.isConnected)
        setVisibleSafely(caseBatteryContainer, WidgetUtil.isPlacedInCase)
        // Each charging icon shows while its own side, or the case, is charging.
        setVisibleSafely(leftChargingView, WidgetUtil.isLeftCharging)
        setVisibleSafely(leftCharging1View, WidgetUtil.isLeftCharging)
        setVisibleSafely(leftCharging2View, WidgetUtil.isLeftCharging)
        setVisibleSafely(rightChargingView, WidgetUtil.isRightCharging)
        setVisibleSafely(rightCharging1View, WidgetUtil.isRightCharging)
        setVisibleSafely(rightCharging2View, WidgetUtil.isRightCharging)
        setVisibleSafely(caseChargingView, WidgetUtil.isCaseCharging)
        // The case battery preview text is always hidden in this screen; caseBatteryContainer
        // above follows isPlacedInCase instead.
        previewContainer?.findViewById<View?>(ViewIds.text_widget_case_battery_preview)?.let {
            setVisibleSafely(it, false)
        }

        // The width and height are each truncated to whole pixels by toInt, after dpToPx converts
        // the scaled dp values.
        setImageSize(leftChargingView, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(leftCharging1View, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(leftCharging2View, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(rightChargingView, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(rightCharging1View, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(rightCharging2View, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        setImageSize(caseChargingView, CommonUtil.dpToPx(11 * (scaleFactor)).toInt(), CommonUtil.dpToPx(16 * (scaleFactor)).toInt())
        try {
            // Icons for the five option slots come from WidgetUtils.getIconRes with indexes 0 to
            // 4; any exception here is swallowed, so one failing lookup leaves later slots unset.
            if (context != null) {
                setImageSafely(option0View, getDrawable(WidgetUtils.getIconRes(0)))
                setImageSafely(option1View, getDrawable(WidgetUtils.getIconRes(1)))
                setImageSafely(option2View, getDrawable(WidgetUtils.getIconRes(2)))
                setImageSafely(option3View, getDrawable(WidgetUtils.getIconRes(3)))
                setImageSafely(option4View, getDrawable(WidgetUtils.getIconRes(4)))
            }

            // When disconnected, the option icons are dimmed to 40% opacity; their backgrounds are
            // switched to the off state later in prepareContent.
            if (!WidgetUtil.isConnected) {
                option0View?.alpha = 0.4f
                option1View?.alpha = 0.4f
                option2View?.alpha = 0.4f
                option3View?.alpha = 0.4f
                option4View?.alpha = 0.4f
            }
        } catch (e: Exception) {
        }

        // Must run last, after the view fields and context are assigned, because prepareContent
        // reads them.
        prepareContent()
    }

    /**
     * Applies the saved widget settings to the cached preview views. Colour, font size and opacity
     * are read from widgetInfo, and each is null when widgetInfo is null.
     */
    override fun prepareContent() {
        val `object` = widgetInfo
        val textColor = `object`?.let { WidgetUtil.getTextColor(it) }
        val fontSize = `object`?.let { WidgetUtil.getFontSize(it) }
        val opacity = `object`?.alpha

        backgroundView?.let {
            // Assumes the background drawable is a GradientDrawable, because the cast throws
            // otherwise. Its corner radius is set to 20 dp.
            val backgroundDrawable = this.getDrawable(DrawableIds.background_widget) as GradientDrawable
            backgroundDrawable.cornerRadius = CommonUtil.dpToPx(20f)
            it.setImageDrawable(backgroundDrawable)
            if (textColor != null) {
                it.setColorFilter(textColor.toInt())
            }
            // Converts an opacity percentage to the 0–255 image alpha with integer math, e.g. 50
            // gives 50 × 255 / 100 = 127, and a null opacity counts as 100, giving 255.
            it.setImageAlpha((if (opacity != null) opacity else 100)!! * 255 / 100)
        }


        context?.let { ctx ->
            val textColorPrimary: Int
            val chargingIcon: Drawable?
            if (fontSize == null || fontSize != 20) {
                textColorPrimary = b_2.getColor(ctx, ColorIds.widget_title_color_style_white)
                setImageSafely(dividerView, a_2.getDrawable(ctx, DrawableIds.widget_divider_white))
                chargingIcon = a_2.getDrawable(ctx, DrawableIds.widget_ic_battery_charging_white)
            } else {
                textColorPrimary = b_2.getColor(ctx, ColorIds.widget_title_color_style_black)
                setImageSafely(dividerView, a_2.getDrawable(ctx, DrawableIds.widget_divider_black))
                chargingIcon = a_2.getDrawable(ctx, DrawableIds.widget_ic_battery_charging_dark)
            }

            // The device name is drawn as a span in the primary text colour, scaled by
            // scaleFactor.
            setTextSafely(deviceNameView, context?.let { WidgetUtil.createColoredSpan(WidgetUtil.getDeviceName(it), textColorPrimary, scaleFactor) })

            disconnectedView?.let {
                try {
                    // setTextColor on a non-null view is wrapped like the companion helpers, so a
                    // NullPointerException is printed instead of ending prepareContent.
                    it.setTextColor(textColorPrimary)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            // Any battery whose low flag is set uses this colour for its text and batteryLowIcon
            // for its charging icon. Other batteries use the theme colour and icon.
            val lowBatteryColor = ctx.getColor(ColorIds.color_battery_text_low)
            val batteryLowIcon = a_2.getDrawable(ctx, DrawableIds.widget_ic_battery_charging_low)

            // 왼 배터리
            setTextSafely(
                    percentBatteryView,
                    (if (WidgetUtil.isRightBatteryLow && WidgetUtil.isLeftBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                        // The percent text is coloured as low only when both left and right are
                        // low, although it shows WidgetUtil.caseBattery through the format
                        // "%s%d%%" with an empty prefix.
                        WidgetUtil.formatSpannable("%s%d%%", "", WidgetUtil.caseBattery, it, scaleFactor)
                    },
            )
            // The three left-side views share the same colour rule and differ only in the two
            // boolean arguments: (true, true), (true, false) and (false, true). getLeftBatteryText
            // takes the colour first, while getRightBatteryText takes scaleFactor first.
            setTextSafely(
                    leftBatteryView,
                    (if (WidgetUtil.isLeftBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                        WidgetUtil.getLeftBatteryText(
                                it, scaleFactor, true,
                                true,
                        )
                    },
            )
            setTextSafely(
                    leftBattery1View, (if (WidgetUtil.isLeftBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                WidgetUtil.getLeftBatteryText(
                        it, scaleFactor, true, false,
                )
            },
            )
            setTextSafely(
                    leftBattery2View,
                    (if (WidgetUtil.isLeftBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                        WidgetUtil.getLeftBatteryText(
                                it, scaleFactor, false,
                                true,
                        )
                    },
            )

            // 오른 배터리
            setTextSafely(
                    rightBatteryView,
                    (if (WidgetUtil.isRightBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                        // The right-side views pass the flags true, false and true in that order.
                        WidgetUtil.getRightBatteryText(
                                scaleFactor, it, true,
                        )
                    },
            )
            setTextSafely(
                    rightBattery1View, (if (WidgetUtil.isRightBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                WidgetUtil.getRightBatteryText(
                        scaleFactor, it, false,
                )
            },
            )
            setTextSafely(
                    rightBattery2View, (if (WidgetUtil.isRightBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                WidgetUtil.getRightBatteryText(
                        scaleFactor, it, true,
                )
            },
            )

            // 케이스 배터리
            setTextSafely(
                    caseBatteryView, (if (WidgetUtil.isCaseBatteryLow) lowBatteryColor else textColorPrimary)?.toInt()?.let {
                // The case text uses its own low flag, independent of the earbuds.
                WidgetUtil.getCradleBatteryText(
                        it, scaleFactor,
                )
            },
            )

            // Only the icon image is chosen here. Whether each charging icon is shown was fixed by
            // the visibility flags in onCreate, so a low but non-charging side still keeps its
            // icon hidden.
            setImageSafely(leftChargingView, if (WidgetUtil.isLeftBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(leftCharging1View, if (WidgetUtil.isLeftBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(leftCharging2View, if (WidgetUtil.isLeftBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(rightChargingView, if (WidgetUtil.isRightBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(rightCharging1View, if (WidgetUtil.isRightBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(rightCharging2View, if (WidgetUtil.isRightBatteryLow) batteryLowIcon else chargingIcon)
            setImageSafely(caseChargingView, if (WidgetUtil.isCaseBatteryLow) batteryLowIcon else chargingIcon)
            try {
                val bgOn = DrawableIds.widget_bg_on
                // The off background is white only when the font-size value is exactly 10. Null or
                // any other value uses the black version, and this is a separate rule from the
                // check against 20 above.
                val bgOff: Int = if (fontSize != null && fontSize == 10) {
                    DrawableIds.widget_bg_off_white
                } else {
                    DrawableIds.widget_bg_off_black
                }

                if (fontSize != null) {
                    fontSize.toInt()
                }

                // Sets the slot 0 icon again in prepareContent; slots 1 to 4 keep the icons set in
                // onCreate.
                setImageSafely(option0View, getDrawable(WidgetUtils.getIconRes(0)))
                // A slot shows the on background only when its feature is on for that index and
                // the buds are connected. Disconnected previews therefore always show every slot
                // as off.
                setImageSafely(option0BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 0) && WidgetUtil.isConnected) bgOn else bgOff))
                setImageSafely(option0BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 0) && WidgetUtil.isConnected) bgOn else bgOff))
                // Exceptions thrown while building the option backgrounds are swallowed, so a
                // failure stops the remaining slots silently.
                setImageSafely(option1BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 1) && WidgetUtil.isConnected) bgOn else bgOff))
                setImageSafely(option2BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 2) && WidgetUtil.isConnected) bgOn else bgOff))
                setImageSafely(option3BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 3) && WidgetUtil.isConnected) bgOn else bgOff))
                setImageSafely(option4BgView, getDrawable(if (WidgetUtils.isFeatureOn(ctx, 4) && WidgetUtil.isConnected) bgOn else bgOff))
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        // Safe ImageView operations
        @JvmStatic
        fun setImageSafely(view: ImageView?, drawable: Drawable?) {
            // A null view is ignored. A NullPointerException from the view is printed and
            // swallowed, while other exceptions propagate to the caller.
            if (view != null) {
                try {
                    view.setImageDrawable(drawable)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun setImageSize(view: ImageView?, width: Int, height: Int) {
            if (view != null) {
                try {
                    // A width or height of zero or less keeps the existing layout dimension. A
                    // view without layout params fails on the assignment, and that
                    // NullPointerException is caught and printed.
                    val layoutParams = view.getLayoutParams()
                    if (width > 0) layoutParams.width = width
                    if (height > 0) layoutParams.height = height
                    view.setLayoutParams(layoutParams)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        // Safe TextView operations
        @JvmStatic
        fun setTextSafely(view: TextView?, text: CharSequence?) {
            if (view != null) {
                try {
                    view.setText(text)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        // Safe View visibility operations
        @JvmStatic
        fun setVisibleSafely(view: View?, visible: Boolean) {
            if (view != null) {
                // Hidden views use GONE rather than INVISIBLE, so they free their space in the
                // layout and the sibling containers can take it.
                val visibility = if (visible) View.VISIBLE else View.GONE
                try {
                    view.setVisibility(visibility)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
