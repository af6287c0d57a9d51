/*
 * Collects static helpers for an earbuds home-screen widget. Most getters read
 * Application.coreService and its earBudsInfo, with isConnected gating nearly every bud and case
 * flag, and turn that state into booleans, icon and state codes, and colored, scaled spannable
 * battery labels. The widget's look (font size, text color, shadows, app bar proportion, cover
 * display context) comes from WidgetSettings, system configuration and display metrics. A shared
 * audioCastProxy backs the sharing getters: requestAudioCastProxy closes any held proxy and asks
 * for a new one, but the field changes only through setAudioCastProxy, so until then those getters
 * return false and request again. Spatial audio toggling writes earBudsInfo and sends a message,
 * and the routine helpers read, update or delete routines through a content provider.
 */
package widget2

import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import common.LogUtil
import com.samsung.accessory.obsato.Application
import com.samsung.android.bluetooth.SemBluetoothAudioCast
import com.samsung.android.bluetooth.SemBluetoothCastDevice
import com.samsung.android.feature.SemFloatingFeature
import com.samsung.android.widget.SemLockPatternUtils
import app.resources.Dimens
import audiocast.AudioCastListener
import automationimpl.AutomationServiceImpl
import app.widget.AudioCalibrator
import debug.DebugLog
import app.selloff.DeviceUtils
import app.drawer.DrawerNameUtils
import earbud.info.EarBudsBatteryInfo
import flags.FeatureFlags
import fota.FotaDeviceState
import logging.AppLog
import app.galteto.message.AgingTestReportMessage
import app.routine.model.ParameterValues
import model.RoutineKey
import provider.RoutineProviderClient
import platform.MultiWindowUtil
import reflection.ReflectionHelper
import app.resources2.AudioFeature
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.FeatureChecker
import app.resources2.StringIds
import routine.RoutineModel
import routinesdk.RoutineSdkUtil
import widget.update.WidgetSettings
import app.audio.AudioRouting
import app.audio.AudioState
import text.UtilExt
import app.bluetooth2.WallpaperColorManager
import org.conscrypt.Conscrypt
import java.util.LinkedList

object WidgetUtil {
    /**
     * Only requestAudioCastProxy reads this; while it is null that method logs an exception and
     * requests no proxy. Nothing in this object assigns it.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * The one proxy that both sharing getters query. closeProxy2 closes it and sets it to null;
     * setAudioCastProxy replaces it without closing the previous one.
     */
    @JvmField
    var audioCastProxy: SemBluetoothAudioCast? = null

    /**
     * On API 35 and up the proportion comes from step tables keyed on orientation and the current
     * window height in dp; below that it comes from a resource. Each bound is an exclusive upper
     * limit, so a landscape height of exactly 640 dp gives 0.475. Worked example: a portrait
     * window of 2400 px at density 3.0 is 800 dp, which lies in [780, 960) and gives 0.38.
     */
    @JvmStatic
    fun getAppBarHeightProportion(context: Context): Float {
        val resources = context.getResources()
        val configuration = resources.getConfiguration()
        if (Build.VERSION.SDK_INT >= 35) {
            val wm =
                context.getSystemService("window") as WindowManager
            val displayMetrics = context.getResources().getDisplayMetrics()
            val heightPx =
                wm.getCurrentWindowMetrics().getBounds().height()
            // Converts the pixel height into dp with the display metrics, so the tables compare
            // density-independent sizes.
            val heightDp =
                TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_DIP, heightPx.toFloat(), displayMetrics)
            Log.d(
                "SeslAppBarHelper",
                "fullWindowHeight(dp)=" + heightDp + ", fullWindowHeight(px)=" + heightPx + ", screenHeightDp=" + context.getResources().getConfiguration().screenHeightDp
            )
            Log.d(
                "SeslAppBarHelper",
                "orientation=" + configuration.orientation + ", fullWindowHeightDp=" + heightDp
            )
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Windows under 580 dp in landscape, or under 639 dp in portrait, return 0.
                if (heightDp < 580) {
                    return 0f
                } else if (heightDp < 640) {
                    return 0.51f
                } else if (heightDp < 670) {
                    return 0.475f
                } else if (heightDp < 710) {
                    return 0.45f
                } else if (heightDp < 750) {
                    return 0.425f
                } else if (heightDp < 800) {
                    return 0.4f
                } else if (heightDp < 1080) {
                    return 0.37f
                } else {
                    return 0.27f
                }
            } else {
                if (heightDp < 639) {
                    return 0f
                } else if (heightDp < 696) {
                    return 0.48f
                } else if (heightDp < 780) {
                    return 0.43f
                } else if (heightDp < 960) {
                    return 0.38f
                } else {
                    return 0.305f
                }
            }
        }
        // Used on API 34 and lower, where the window-metrics path above is skipped.
        return ResourcesCompat.getFloat(resources, Dimens.sesl_appbar_height_proportion)
    }

    /**
     * Returns a context bound to display 1 only when the large-cover-screen floating feature reads
     * true. A missing DisplayManager, a failed feature lookup or a missing display all return the
     * given context unchanged, so callers always get a usable context.
     */
    @JvmStatic
    fun getDisplayContext(context: Context): Context {
        val manager: DisplayManager? =
            if (context.getSystemService("display") is DisplayManager) {
                context.getSystemService("display") as DisplayManager
            } else {
                Log.e("Piano_WidgetUtilMain", "Cannot get DisplayManager")
                null
            }
        if (manager == null) {
            return context
        }
        var isSupport: Boolean
        // NoClassDefFoundError and NoSuchMethodError are Errors rather than Exceptions, so they
        // need their own catch clauses. Each failure treats the feature as absent.
        try {
            isSupport =
                SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_LARGE_COVER_SCREEN")
        } catch (e: NoClassDefFoundError) {
            AppLog.logError("Piano_WidgetUtilMain", "Exception: " + e)
            isSupport = false
        } catch (e: NoSuchMethodError) {
            AppLog.logError("Piano_WidgetUtilMain", "Exception: " + e)
            isSupport = false
        } catch (e: Exception) {
            AppLog.logError("Piano_WidgetUtilMain", "Exception: " + e)
            isSupport = false
        }
        // Display 1 is the cover screen on large cover screen devices
        val display = if (isSupport) manager.getDisplay(1) else null
        var displayContext: Context? = null
        if (display == null) {
            AppLog.logError("Piano_WidgetUtilMain", "get display failed")
        } else {
            displayContext = context.createDisplayContext(display)
        }
        if (displayContext == null) {
            return context
        }
        // The !! holds, because displayContext is only non-null when display was non-null.
        val s = "getDisplayContext - get display: " + display!!.getDisplayId()
        AppLog.log("Piano_WidgetUtilMain", s)
        return displayContext
    }

    /**
     * Walks the view tree depth-first, touching TextViews only. Each gets a zero-offset shadow of
     * radius 3, or radius 0 when applyShadow is false, which removes the shadow layer. The color
     * is resolved again for every visited view.
     */
    @JvmStatic
    fun setShadowRecursive(view: View, applyShadow: Boolean) {
        val radius = if (applyShadow) 3 else 0
        val shadowColor = ContextCompat.getColor(
            Application.instance, ColorIds.color_black_opacity_80
        )
        if (view is TextView) {
            view.setShadowLayer(radius.toFloat(), 0f, 0f, shadowColor)
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0..<childCount) {
                setShadowRecursive(view.getChildAt(i), applyShadow)
            }
        }
    }

    /**
     * Shows the head tracking icon only when connected, head tracking is reported supported, its
     * state is known and that state is true. Every other case falls back to the 360 audio icon.
     */
    @JvmStatic
    val widgetIconRes: Int
        get() {
            if (!this.isConnected) {
                return DrawableIds.widget_ic_360_audio
            } else {
                return if (this.isHeadTrackingSupported && null != this.headTrackingState)
                    (if (this.headTrackingState == true) DrawableIds.widget_ic_head_tracking else DrawableIds.widget_ic_360_audio)
                else
                    DrawableIds.widget_ic_360_audio
            }
        }

    /**
     * Encodes 0 for unsupported or unknown, 1 for head tracking off and 2 for on. Unlike
     * widgetIconRes, it does not check isConnected.
     */
    @JvmStatic
    val widgetState: Int
        get() {
            return if (this.isHeadTrackingSupported && null != this.headTrackingState) (if (this.headTrackingState == true) 2 else 1) else 0
        }

    /**
     * Three-valued: null means the on/off feature is unsupported, so callers can tell that apart
     * from off.
     */
    @JvmStatic
    val headTrackingState: Boolean?
        get() {
            return if (FeatureChecker.isSupported(AudioFeature.HEAD_TRACKING_ON_OFF))
                if (Application.coreService.earBudsInfo.headTracking) true else false
            else
                null
        }

    /**
     * Loads the class by name, builds an instance with the application context and calls
     * isLockScreenDisabled for the current user. Any Throwable, whether a missing class, a missing
     * method or a failed cast, is printed and leaves the result false.
     */
    @JvmStatic
    val isLockScreenDisabledByReflection: Boolean
        get() {
            var isLockNone = false

            try {
                val helper = ReflectionHelper.findClass(
                    "com.android.internal.widget.LockPatternUtils",
                    Context::class.java
                )
                isLockNone = ReflectionHelper.invokeMethod(
                    helper.createInstance(
                        Application.instance,
                    ), "isLockScreenDisabled", DeviceUtils.getCurrentUserId()
                ) as Boolean
                val message = "getIsLockNoneByReflection - " + isLockNone
                AppLog.info("Piano_LockPatternUtils", message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return isLockNone
        }

    /**
     * Returns null when the lookup throws, for example when the package is not installed.
     */
    @JvmStatic
    fun getAppIcon(packageName: String): Drawable? {
        val packageManager = Application.instance.getPackageManager()
        var applicationIcon: Drawable?
        try {
            applicationIcon = packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            Log.e("Piano_BrimeRenManager", "getAppIcon() : exception has occurred, " + e)
            applicationIcon = null
        }
        return applicationIcon
    }

    /**
     * The "" + prefix turns the loaded CharSequence label into a String. A null applicationInfo
     * makes !! throw inside the try, so that case also yields the empty string.
     */
    @JvmStatic
    fun getAppName(packageName: String): String {
        val packageManager = Application.instance.getPackageManager()
        try {
            return "" + packageManager.getPackageInfo(packageName, 0).applicationInfo!!.loadLabel(packageManager)
        } catch (e: Exception) {
            Log.e("Piano_BrimeRenManager", "getAppName() : exception has occurred, " + e)
            return ""
        }
    }

    /**
     * Formats with "%s %d%%", where %% gives a literal percent sign. For example, type "L" and
     * level 85 give "L 85%", colored and scaled as a whole.
     */
    @JvmStatic
    fun createBatterySpan(type: String?, level: Int, color: Int, scale: Float): SpannableString {
        return formatSpannable("%s %d%%", type, level, color, scale)
    }

    /**
     * When true, the battery texts and both low-battery checks show caseBattery in place of the
     * individual bud level.
     */
    @JvmStatic
    val isCaseBatteryAvailable: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.integratedBattery > 0

    /**
     * Both spans cover the whole text, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
     * edge unstyled. An empty string gets zero-length spans.
     */
    @JvmStatic
    fun createColoredSpan(text: String, color: Int, sizeScale: Float): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(sizeScale),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Same styling as createColoredSpan with the scale fixed at 1.0, but it returns a builder the
     * caller can keep appending to.
     */
    @JvmStatic
    fun createColoredBuilder(text: String, color: Int): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        spannableBuilder.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.setSpan(
            RelativeSizeSpan(1.0f),
            0,
            spannableBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * A battery level above 0 is the presence signal for a bud, so a reported 0 counts as not
     * connected.
     */
    @JvmStatic
    val isLeftConnected: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.leftBattery > 0

    @JvmStatic
    val isRightConnected: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.rightBattery > 0

    // A bud or the case shows as charging only while it is connected or in the case.
    @JvmStatic
    val isLeftCharging: Boolean
        get() = isLeftConnected && Application.coreService.earBudsInfo.isLeftCharging

    @JvmStatic
    val isRightCharging: Boolean
        get() = isRightConnected && Application.coreService.earBudsInfo.isRightCharging

    /**
     * Gated by isPlacedInCase, so a charging flag is ignored unless a bud sits in the case.
     */
    @JvmStatic
    val isCaseCharging: Boolean
        get() = isPlacedInCase && Application.coreService.earBudsInfo.isCaseCharging

    /**
     * Requires both buds to report a positive battery while connected.
     */
    @JvmStatic
    val isBothConnected: Boolean
        get() = this.isLeftConnected && this.isRightConnected

    /**
     * Requires both isConnected (coreService.isAvailable) and coreService.isConnected(), plus at
     * least one bud level of 3 or higher. For example, levels 2 and 4 count as in the case, while
     * 2 and 2 do not.
     */
    @JvmStatic
    val isPlacedInCase: Boolean
        get() {
            val coreService = Application.coreService
            val deviceConnected = coreService.isConnected()
            val earBudsInfo = coreService.earBudsInfo
            // In case when either bud's placement is 3 or higher.
            val inCase =
                if (earBudsInfo.leftLevel < 3 && earBudsInfo.rightLevel < 3) false else true
            return if (this.isConnected && deviceConnected && inCase) true else false
        }

    /**
     * Wearing flags are only trusted while connected; otherwise the result is false.
     */
    @JvmStatic
    val isLeftBudWearing: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.wearingLeft

    @JvmStatic
    val isRightBudWearing: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.wearingRight

    // The status messages carry no lid state; the case charging flag they report stands for it.
    @JvmStatic
    val isCaseLidOpen: Boolean
        get() = isConnected && Application.coreService
            .earBudsInfo.isCaseCharging

    /**
     * The base gate: every bud and case flag above and below requires it.
     */
    @JvmStatic
    val isConnected: Boolean
        get() = Application.coreService.isAvailable()

    /**
     * Raw value with no connection gate, so it can be read while disconnected.
     */
    @JvmStatic
    val leftBattery: Int
        get() {
            return Application.coreService.earBudsInfo.leftBattery
        }

    @JvmStatic
    val rightBattery: Int
        get() {
            return Application.coreService.earBudsInfo.rightBattery
        }

    /**
     * Reads earBudsInfo.caseBattery directly, the same field getCradleBatteryText shows. A level
     * of 9 counts as low; 10 does not.
     */
    @JvmStatic
    val isCaseBatteryLow: Boolean
        get() = isPlacedInCase && Application.coreService
            .earBudsInfo.caseBattery < 10

    /**
     * Returns integratedBattery, the same field isCaseBatteryAvailable tests.
     */
    @JvmStatic
    val caseBattery: Int
        get() {
            return Application.coreService.earBudsInfo.integratedBattery
        }

    /**
     * Applies only to a connected left bud, and prefers the case level whenever one is available.
     * For example, with leftBattery 40 and integratedBattery 8 the case level 8 is used, giving
     * true.
     */
    @JvmStatic
    val isLeftBatteryLow: Boolean
        get() {
            if (this.isLeftConnected) {
                val battery = if (this.isCaseBatteryAvailable) this.caseBattery else this.leftBattery
                if (battery < 10) {
                    return true
                }
            }

            return false
        }

    /**
     * Mirror of isLeftBatteryLow for the right bud, with the same under-10 threshold and the same
     * preference for the case level.
     */
    @JvmStatic
    val isRightBatteryLow: Boolean
        get() {
            if (this.isRightConnected) {
                val battery = if (this.isCaseBatteryAvailable) this.caseBattery else this.rightBattery
                if (battery < 10) {
                    return true
                }
            }

            return false
        }

    /**
     * Returns an empty string unless isPlacedInCase holds. Otherwise the cradle label and
     * earBudsInfo.caseBattery are formatted as "<label> N%".
     */
    @JvmStatic
    fun getCradleBatteryText(color: Int, baseSize: Float): CharSequence {
        val cradle = Application.instance.getString(StringIds.widget_cradle)

        return if (this.isPlacedInCase) formatSpannable(
            "%s %d%%",
            cradle,
            Application.coreService.earBudsInfo.caseBattery,
            color,
            baseSize
        ) else ""
    }

    /**
     * Prefers a non-empty drawer name stored for the device address and falls back to the string
     * resource. Any Throwable from the lookup is logged as a warning and keeps the fallback.
     */
    @JvmStatic
    fun getDeviceName(context: Context): String {
        var deviceName = context.getString(StringIds.device_name)

        try {
            val drawerName = DrawerNameUtils.getDrawerNameByAddress(
                DeviceUtils.getDeviceAddress()
            )
            if (!TextUtils.isEmpty(drawerName)) {
                deviceName = drawerName
            }
        } catch (throwable: Throwable) {
            DebugLog.logWarning(
                "getDeviceAliasName() : Exception : ",
                throwable,
                "Piano_WidgetUtilMain"
            )
        }

        return deviceName
    }

    /**
     * Dark system mode with dark settings and a non-zero alpha gives 20. Otherwise an alpha under
     * 50 gives 10 on a white wallpaper and 20 elsewhere, and any other alpha returns
     * settings.color.
     */
    @JvmStatic
    fun getFontSize(settings: WidgetSettings): Int {
        return if (this.isDarkMode && settings.darkMode && settings.alpha != 0) 20 else if (settings.alpha < 50) (if (WallpaperColorManager.isWhiteWallpaper) 10 else 20) else settings.color
    }

    /**
     * Uses the same dark-mode test as getFontSize. Each branch picks one of a pair of values by
     * isAboveAndroid14, and the dark branch returns the same pair as the branch where
     * settings.color is not 10.
     */
    @JvmStatic
    fun getTextColor(settings: WidgetSettings): Int {
        return if (this.isDarkMode && settings.darkMode && settings.alpha != 0) (if (!this.isAboveAndroid14) -14211289 else -16579839) else (if (settings.color == 10) (if (this.isAboveAndroid14) -65794 else -197380) else (if (!this.isAboveAndroid14) -14211289 else -16579839))
    }

    @JvmStatic
    val isDarkMode: Boolean
        get() {
            // The system resources are read, so an app-level night override is ignored.
            return (Resources.getSystem().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * Strictly greater than 34, so API 35 and up; API 34 itself gives false.
     */
    @JvmStatic
    val isAboveAndroid14: Boolean
        get() {
            return Build.VERSION.SDK_INT > 34
        }

    /** Platform version 7 or later, where the widget settings screen takes its newer layout. */
    @JvmStatic
    val isUi7: Boolean
        get() = DeviceUtils.isPlatformVersionAtLeast(70000)

    /**
     * Same platform threshold as isUi7, but additionally limited to tablets.
     */
    @JvmStatic
    val isVersionSupported: Boolean
        get() {
            return DeviceUtils.isTablet() && DeviceUtils.isPlatformVersionAtLeast(70000)
        }

    /**
     * The size argument is forwarded as the span color and scale as the size. Returns "" while
     * disconnected. With isBatteryVisible and a case level available, the result is just "L · ".
     * Otherwise the builder gets "L NN%" (or "L " when isCaseBatteryVisible is false) for a
     * connected left bud, plus " · " when both buds are connected. With isBatteryVisible false, it
     * returns "L", or a percentage from the case or left level, or an empty builder.
     */
    @JvmStatic
    fun getLeftBatteryText(
        size: Int,
        scale: Float,
        isBatteryVisible: Boolean,
        isCaseBatteryVisible: Boolean
    ): CharSequence {
        if (!this.isConnected) {
            return ""
        } else {
            val builder = SpannableStringBuilder()
            return if (isBatteryVisible) {
                if (this.isCaseBatteryAvailable) {
                    createColoredSpan("L · ", size, scale)
                } else {
                    if (this.isLeftConnected) {
                        builder.append(
                            (if (isCaseBatteryVisible) this.createBatterySpan(
                                "L",
                                this.leftBattery,
                                size,
                                scale
                            ) else this.createColoredSpan("L ", size, scale)) as CharSequence
                        )
                    }

                    if (this.isBothConnected) {
                        builder.append(this.createColoredSpan(" · ", size, scale) as CharSequence)
                    }
                    builder
                }
            } else {
                if (!isCaseBatteryVisible) {
                    createColoredSpan("L", size, scale)
                } else {
                    if (this.isCaseBatteryAvailable) {
                        this.createBatterySpan("L", this.caseBattery, size, scale)
                    } else {
                        if (this.isLeftConnected) {
                            builder.append(
                                this.createBatterySpan(
                                    "L",
                                    this.leftBattery,
                                    size,
                                    scale
                                ) as CharSequence
                            )
                        }
                        builder
                    }
                }
            }
        }
    }

    /**
     * Parameter order differs from getLeftBatteryText: baseSize comes first, then color. While
     * connected and visible, the case level takes precedence over the right level, and the result
     * is "" when neither applies.
     */
    @JvmStatic
    fun getRightBatteryText(baseSize: Float, color: Int, isBatteryVisible: Boolean): CharSequence {
        return if (!this.isConnected) "" else (if (!isBatteryVisible) this.createColoredSpan(
            "R",
            color,
            baseSize
        ) else (if (this.isCaseBatteryAvailable) this.createBatterySpan(
            "R",
            this.caseBattery,
            color,
            baseSize
        ) else (if (this.isRightConnected) this.createBatterySpan(
            "R",
            this.rightBattery,
            color,
            baseSize
        ) else "")))
    }

    /**
     * With alpha 0, getFontSize skips its dark branch, which needs a non-zero alpha, and returns
     * 10 on a white wallpaper or 20 otherwise. So the default state means alpha 0 on a wallpaper
     * that is not white.
     */
    @JvmStatic
    fun isDefaultState(settings: WidgetSettings): Boolean {
        val alpha = settings.alpha
        val fontSize = getFontSize(settings)

        return alpha == 0 && fontSize == 20
    }

    /**
     * Returns true as soon as any connected cast device reports role 1. A null proxy logs and
     * triggers requestAudioCastProxy, but this call still returns false. Any Throwable is printed
     * and also yields false.
     */
    @JvmStatic
    val isMusicShareEnabled2: Boolean
        get() {
            try {
                if (isAudioSharingSupported()) {
                    val proxy = audioCastProxy
                    if (proxy != null) {
                        val devices = proxy.connectedDevices
                        if (devices != null) {
                            val iterator = devices.iterator()
                            while (iterator.hasNext()) {
                                val device = iterator.next() as SemBluetoothCastDevice
                                if (device.getRemoteDeviceRole() == 1) {
                                    return true
                                }
                            }
                        }
                    } else {
                        AppLog.logError(
                            "SemBluetoothAudioCast",
                            "isMusicShareEnabled() : sBluetoothAudioCastProxy == null"
                        )
                        this.requestAudioCastProxy()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * Same proxy handling as isMusicShareEnabled2: a null proxy starts a request and the answer
     * for this call is false.
     */
    @JvmStatic
    val isAudioSharingEnabled2: Boolean
        get() {
            try {
                if (isAudioSharingSupported()) {
                    val proxy = audioCastProxy
                    if (proxy != null) {
                        return proxy.isAudioSharingEnabled
                    }

                    AppLog.logError(
                        "SemBluetoothAudioCast",
                        "isAudioSharingEnabled() : sBluetoothAudioCastProxy == null"
                    )
                    this.requestAudioCastProxy()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return false
        }

    /**
     * Uses SemLockPatternUtils only when MultiWindowUtil.isSupported(); otherwise it goes straight
     * to the reflective path. Exceptions and NoClassDefFoundError also fall back to reflection,
     * while any other Error propagates to the caller.
     */
    @JvmStatic
    fun isLockScreenDisabled2(): Boolean {
        var isLockScreenDisabled: Boolean
        if (MultiWindowUtil.isSupported()) {
            try {
                val lockPatternUtils = SemLockPatternUtils(Application.getContext())
                val userId = DeviceUtils.getCurrentUserId()
                isLockScreenDisabled = lockPatternUtils.isLockScreenDisabled(userId)
            } catch (e: Exception) {
                isLockScreenDisabled = isLockScreenDisabledByReflection
                e.printStackTrace()
            } catch (e: NoClassDefFoundError) {
                isLockScreenDisabled = isLockScreenDisabledByReflection
                e.printStackTrace()
            }
        } else {
            isLockScreenDisabled = this.isLockScreenDisabledByReflection
        }

        return isLockScreenDisabled
    }

    @JvmStatic
    val isFeatureEnabled: Boolean
        get() = FeatureFlags.enabled

    /**
     * Does nothing when no proxy is held, so repeated calls are harmless; otherwise it closes the
     * proxy and clears the field.
     */
    @JvmStatic
    fun closeProxy2() {
        val proxy = audioCastProxy
        if (proxy != null) {
            val message = "closeProxy() : " + proxy
            AppLog.info("SemBluetoothAudioCast", message)
            proxy.closeProxy()
            audioCastProxy = null
        }
    }

    /**
     * Overwrites the field without closing a proxy already held.
     */
    @JvmStatic
    fun setAudioCastProxy(proxy: SemBluetoothAudioCast?) {
        audioCastProxy = proxy
    }

    @JvmStatic
    fun releaseProxy() {
        this.closeProxy2()
    }

    /**
     * Any Throwable, including a missing class on other builds, is treated as unsupported.
     */
    @JvmStatic
    fun isAudioSharingSupported(): Boolean {
        return try {
            SemBluetoothAudioCast.isAudioSharingSupported()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reads earBudsInfo.spatialAudioEnabled, which sendSpatialAudioUpdate writes, so toggling
     * spatial audio changes this result afterwards.
     */
    @JvmStatic
    val isHeadTrackingSupported: Boolean
        get() = Application.coreService.earBudsInfo.spatialAudioEnabled

    /**
     * The checks run first, then the held proxy is closed before a new one is requested, so at
     * most one proxy is held. The new proxy is delivered through the AudioCastListener rather than
     * returned here. If x() returns false or appContext is null, the exception is logged and
     * nothing is closed or requested.
     */
    @JvmStatic
    fun requestAudioCastProxy() {
        AppLog.info("SemBluetoothAudioCast", "getProxy()")

        try {
            val context = appContext
            if (context == null) {
                throw Exception("sAppContext == null")
            }
            if (!com.bumptech.glide.d_2.x()) {
                throw Exception("BluetoothAdapter.isEnabled() == false")
            }
            this.closeProxy2()
            SemBluetoothAudioCast.getProxy(context, AudioCastListener())
        } catch (e: Throwable) {
            e.printStackTrace()
            val message = "getProxy() : Exception : $e"
            AppLog.logError("SemBluetoothAudioCast", message)
        }
    }

    /**
     * Returns true after requesting a software update when the 360 audio feature is missing. False
     * means the feature exists and the caller may proceed.
     */
    @JvmStatic
    fun ensure360AudioEnabled(): Boolean {
        return if (!FeatureChecker.isSupported(AudioFeature._360_AUDIO)) {
            FotaDeviceState.requestSoftwareUpdate(Application.instance)
            true
        } else {
            false
        }
    }

    /**
     * For example, with spatial audio on and head tracking on, "360 audio" becomes "360 audio, "
     * followed by the head-tracking-on string. The text is unchanged when spatial audio is off or
     * the on/off state is unknown.
     */
    @JvmStatic
    fun appendHeadTrackingState(context: Context, des: String): String {
        if (this.isHeadTrackingSupported) {
            val headTrackingEnabled = this.headTrackingState
            if (headTrackingEnabled != null) {
                return UtilExt.join(
                    des, ", ", context.getString(if (headTrackingEnabled) StringIds.head_tracking_on else StringIds.head_tracking_off)
                )
            }
        }

        return des
    }

    /**
     * When head tracking state is known, it steps through off, then 360 on, then head tracking on,
     * then off. It returns the string for the new mode. When the state is null, only spatial audio
     * is flipped and head tracking is left untouched.
     */
    @JvmStatic
    fun toggle360Audio(context: Context): String {
        val headTrackingSupported = this.isHeadTrackingSupported
        val earBudsInfo = Application.coreService.earBudsInfo
        return if (null == this.headTrackingState) {
            sendSpatialAudioUpdate(earBudsInfo, !headTrackingSupported, null)
            context.getString(if (!headTrackingSupported) StringIds.widget_360_audio_on else StringIds.widget_360_audio_off)
        } else if (!headTrackingSupported) {
            sendSpatialAudioUpdate(earBudsInfo, true, false)
            context.getString(StringIds.widget_360_audio_on)
        } else {
            val headTrackingEnabled = this.headTrackingState
            // The !! holds, because headTrackingState depends only on the feature check and
            // earBudsInfo, and the first branch already ruled out null.
            if (!headTrackingEnabled!!) {
                sendSpatialAudioUpdate(earBudsInfo, true, true)
                context.getString(StringIds.head_tracking_on)
            } else {
                sendSpatialAudioUpdate(earBudsInfo, false, false)
                context.getString(StringIds.widget_360_audio_off)
            }
        }
    }

    /**
     * Wakes the device with the current uptime as the event time. A missing service makes !!
     * throw, which the catch logs like any other failure.
     */
    @JvmStatic
    fun wakeUpScreen(context: Context) {
        try {
            val powerManager = context.getSystemService(
                PowerManager::class.java
            ) as PowerManager?
            val uptimeMillis = SystemClock.uptimeMillis()
            powerManager!!.semWakeUp(
                uptimeMillis,
                0,
                "Wakeup to show " + context.packageName
            )
        } catch (e: Throwable) {
            val message = "wakeUpSystem() : $e"
            AppLog.logError("Piano_WidgetUtilMain", message)
        }
    }

    /**
     * Formats in DeviceUtils' locale, so digits follow that locale. The template must consume one
     * string and then one integer.
     */
    @JvmStatic
    fun formatSpannable(
        template: String,
        arg1: String?,
        arg2: Int,
        color: Int,
        baseSize: Float
    ): SpannableString {
        val formatted = String.format(DeviceUtils.getLocale(), template, arg1, arg2)
        return createColoredSpan(formatted, color, baseSize)
    }

    /**
     * Compares the runtime library version with 2.1.0. For example, 1.x gives false, 2.0.9 gives
     * false, 2.1.0 and 2.5.0 give true, and 3.0.0 gives true.
     */
    @JvmStatic
    fun isConscryptVersionSupported(): Boolean {
        val version = Conscrypt.version()
        if (version.major() != 2) {
            return version.major() > 2
        }
        if (version.minor() != 1) {
            return version.minor() > 1
        }
        return version.patch() >= 0
    }

    /**
     * A null argument leaves that field as it is. The fields are written before the payload is
     * built, so the payload, later getters and the calibrator all see the same values. The payload
     * is one byte, or two when head tracking on/off is supported; for example, (true, false) with
     * that feature gives [1, 0].
     */
    @JvmStatic
    fun sendSpatialAudioUpdate(info: EarBudsBatteryInfo, rcaAudioEnabled: Boolean?, headTrackingEnabled: Boolean?) {
        if (rcaAudioEnabled != null) {
            info.spatialAudioEnabled = rcaAudioEnabled
        }

        if (headTrackingEnabled != null) {
            info.headTracking = headTrackingEnabled
        }

        // Collected in a list because its length depends on the feature check, then copied into a
        // ByteArray for the message.
        val data = LinkedList<Byte>()
        data.add(if (info.spatialAudioEnabled) 1.toByte() else 0.toByte())

        if (FeatureChecker.isSupported(AudioFeature.HEAD_TRACKING_ON_OFF)) {
            data.add(if (info.headTracking) 1.toByte() else 0.toByte())
        }

        val coreService = Application.coreService
        val bytes = ByteArray(data.size)
        var i = 0

        val iterator = data.iterator()

        while (iterator.hasNext()) {
            val b = iterator.next()
            bytes[i++] = b
        }

        // Message 124 carries the spatial audio and head tracking flags
        coreService.sendMessage(
            AgingTestReportMessage(124.toByte(), bytes)
        )
        // Broadcast after the message so listeners read the already updated earBudsInfo.
        LogUtil.sendBroadcast(
            "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE",
            Application.instance
        )
        AudioCalibrator.setSpatialAudio(info.spatialAudioEnabled)
    }

    /**
     * Calibrates only when the calibration feature is supported, and logs a failure as a warning.
     * The final info line is written on every path.
     */
    @JvmStatic
    fun checkNeedToCalibration() {
        try {
            if (FeatureChecker.isSupported(AudioFeature._360_AUDIO_CALIBRATION)) {
                AudioCalibrator.calibrate()
            }
        } catch (e: Throwable) {
            val message = "needToCalibration() : $e"
            Log.w("Piano_WidgetUtilMain", message)
        }
        AppLog.info("Piano_WidgetUtilMain", "needToCalibration() : false")
    }

    /**
     * Lazily caches the AudioManager in AudioRouting. Only on tablets does it look for the first
     * active player in the started state, take that player's uid and map it to the first package
     * for that uid. Every miss (not a tablet, no configurations, no started player, no package)
     * yields "", and a found package is mapped to its routine id.
     */
    @JvmStatic
    fun getPlayingPackageName2(): String {
        if (AudioRouting.audioManager == null) {
            val systemService = Application.getContext().getSystemService("audio")
            AudioRouting.audioManager = systemService as AudioManager
        }

        val playingPackageName: String =
            if (!DeviceUtils.isTablet()) {
                ""
            } else {
                val audioManager = AudioRouting.audioManager
                if (audioManager == null) {
                    Log.i("Piano_BrimeRenManager", "getPlayingPackgeName is null")
                    ""
                } else {
                    val configurations = audioManager.getActivePlaybackConfigurations()
                    if (configurations == null) {
                        Log.i("Piano_BrimeRenManager", "getPlayingPackgeName is null")
                        ""
                    } else {
                        val iterator = configurations.iterator()
                        var playing: AudioPlaybackConfiguration? = null
                        while (iterator.hasNext()) {
                            val configuration = iterator.next() as AudioPlaybackConfiguration
                            // 2: the player has started
                            if (configuration.semGetPlayerState() == 2) {
                                playing = configuration
                                break
                            }
                        }

                        if (playing == null) {
                            Log.i("Piano_BrimeRenManager", "getPlayingPackgeName is null")
                            ""
                        } else {
                            val context = Application.getContext()
                            val uid = playing.semGetClientUid()
                            DebugLog.logInfo("uid=", uid, "Piano_BrimeRenManager")
                            // getPackagesForUid can return null, which gives "". An empty array
                            // makes get(0) throw, and runCatching turns that into "" as well.
                            val packageName = runCatching {
                                context.getPackageManager().getPackagesForUid(uid)?.get(0) ?: ""
                            }.getOrDefault("")
                            Log.i("Piano_BrimeRenManager", "getPlayingPackgeName=" + packageName)
                            packageName
                        }
                    }
                }
            }

        if (TextUtils.isEmpty(playingPackageName)) {
            Log.i("Piano_BrimeRenManager", "getPlayingRoutineId() : there is no package to play")
            return ""
        } else {
            Log.i("Piano_BrimeRenManager", "playingPackageName : " + playingPackageName)
            return RoutineModel.getRoutineId(playingPackageName)
        }
    }

    /**
     * Returns null when the routine is missing or has none of the three tags. The address is the
     * routine id up to its first underscore; for example, "com.example.player_3" gives
     * "com.example.player", and the name is that package's label.
     */
    @JvmStatic
    fun getRoutineDetails2(routineId: String?): AudioState? {
        Log.i("Piano_BrimeRen.RoutineModel", "getRoutineDetails()")
        val routineService = RoutineModel.getModel()
        val routine =
            (routineService as AutomationServiceImpl).getRoutineDetail(Application.instance, routineId)
        if (routine == null) {
            Log.i("Piano_BrimeRen.RoutineModel", "getRoutineDetails() : routine is empty")
        } else {
            val audioState = AudioState()
            val parts = routine.info.id.toString().split("_")
            var hasPianoAction = false
            val packageName = parts[0]
            audioState.address = packageName
            audioState.name = getAppName(packageName)
            for (action in routine.actions) {
                val tag = action.tag
                // Reads each action's value under the fixed key before matching its tag.
                val param = action.parameterValues.getValue("00000000")
                val message =
                    "routineID: $routineId ;tag = $tag ;param= $param"
                Log.i("Piano_BrimeRen.RoutineModel", message)
                // parseBoolean gives true only for "true", ignoring case. parseInt throws on
                // non-numeric text, and that exception is not caught here.
                when (tag) {
                    "piano_loudness_normalization" -> audioState.active = java.lang.Boolean.parseBoolean(param)
                    "piano_equalizer" -> audioState.volume = Integer.parseInt(param)
                    "piano_boost_voice" -> audioState.enabled = java.lang.Boolean.parseBoolean(param)
                    else -> continue
                }
                hasPianoAction = true
            }
            if (hasPianoAction) {
                return audioState
            }
            Log.i(
                "Piano_BrimeRen.RoutineModel",
                "getRoutineDetails():: there is no piano action with this routine id = " + routineId
            )
        }
        return null
    }

    /**
     * Writes mode into every action whose tag matches, then sends one condition entry and one
     * action entry to the provider. Boolean tags store "true" only for mode 1, so 0 and 2 both
     * store "false"; other tags store the decimal mode.
     */
    @JvmStatic
    fun updateRoutineDetails2(routineId: String?, tag: String?, mode: Int) {
        val routineService = RoutineModel.getModel()
        val application: Application = Application.instance
        val routine = (routineService as AutomationServiceImpl).getRoutineDetail(application, routineId)
        var updated = false
        if (routine != null) {
            var conditionValues = ParameterValues()
            var actionValues = ParameterValues()
            // Keeps the parameters of the last condition; with no conditions, the fresh empty
            // ParameterValues is sent.
            for (condition in routine.conditions) {
                conditionValues = condition.parameterValues
            }

            val actionIterator = routine.actions.iterator()

            while (actionIterator.hasNext()) {
                val action = actionIterator.next()
                if (action.tag == tag) {
                    val isBooleanTag = if ("piano_boost_voice" == tag) {
                        true
                    } else {
                        "piano_loudness_normalization" == tag
                    }
                    // If several actions share the tag, each is updated, and the last one's values
                    // are the ones sent.
                    actionValues = action.parameterValues
                    if (isBooleanTag) {
                        val enabled = mode == 1
                        val message =
                            "updateRoutineDetails() : id = $routineId, tag = $tag, mode = $enabled"
                        Log.i("Piano_BrimeRen.RoutineModel", message)
                        actionValues.setValue(enabled.toString())
                    } else {
                        val message =
                            "updateRoutineDetails() : id = $routineId, tag = $tag, mode = $mode"
                        Log.i("Piano_BrimeRen.RoutineModel", message)
                        actionValues.setValue(mode.toString())
                    }
                }
            }

            val conditions = HashMap<RoutineKey, ParameterValues>()
            val actions = HashMap<RoutineKey, ParameterValues>()
            conditions.put(RoutineKey("com.android.systemui", "playing_audio"), conditionValues)
            val packageName = Application.instance.getPackageName()
            actions.put(RoutineKey(packageName, tag), actionValues)
            RoutineModel.getModel() as AutomationServiceImpl
            val context: Context = Application.instance
            val message = "updateRoutineByRoutineId: routineId:" + routineId + ", conditions:" + conditions.keys +
                ", actions:" + actions.keys
            Log.i("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", message)
            val result: Int
            // -1 marks an unavailable routine service; otherwise the result is the sum of the rows
            // updated by the two provider calls.
            if (!RoutineSdkUtil.isRoutineServiceAvailable(context)) {
                result = -1
            } else {
                val conditionContent = ContentValues()
                for (key in conditions.keys) {
                    // Each entry is stored under the key's string form with its parameters encoded
                    // by encodeParameterValues.
                    conditionContent.put(key.toString(), AutomationServiceImpl.encodeParameterValues(conditions[key]))
                }
                val actionContent = ContentValues()
                for (key in actions.keys) {
                    actionContent.put(key.toString(), AutomationServiceImpl.encodeParameterValues(actions[key]))
                }
                result = context.getContentResolver().update(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/condition_status/" + routineId),
                    conditionContent, null, null
                ) + context.getContentResolver().update(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/action_status/" + routineId),
                    actionContent, null, null
                )
                // Listeners are notified when any row changed, even though the routine only counts
                // as updated when exactly two rows changed.
                if (result > 0) {
                    RoutineProviderClient.notifyRoutineChanged(context, "system_sound_craft_for_buds", routineId)
                }
            }
            DebugLog.logInfo("updateRoutineDetails() : result = ", result, "Piano_BrimeRen.RoutineModel")
            // One row for the conditions and one for the actions
            if (result == 2) {
                updated = true
            }
        } else {
            Log.i("Piano_BrimeRen.RoutineModel", "updateRoutineDetails() : routine is empty")
        }

        if (!updated) {
            val message =
                "updateRoutineDetails() : can't update routine detail assigned with id, " + routineId
            Log.i("Piano_BrimeRenManager", message)
        }
    }

    /**
     * Deletes the routine through the provider, with -1 when the routine service is unavailable.
     * The cache entry is removed only when exactly one row was deleted; any other count logs an
     * error and leaves the cache untouched.
     */
    @JvmStatic
    fun deleteRoutine(routineId: String?) {
        RoutineModel.getModel() as AutomationServiceImpl
        val context: Context = Application.instance
        val message = "deleteRoutineByRoutineId: routineId:" + routineId
        Log.i("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", message)
        val result: Int
        if (!RoutineSdkUtil.isRoutineServiceAvailable(context)) {
            result = -1
        } else {
            result = context.getContentResolver().delete(
                Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/routine/system_sound_craft_for_buds/" + routineId),
                null, null
            )
            if (result > 0) {
                RoutineProviderClient.notifyRoutineChanged(context, "system_sound_craft_for_buds", routineId)
            }
        }
        if (result != 1) {
            val failure =
                "deleteRoutine() : can't delete routine assigned with id, " + routineId
            Log.e("Piano_BrimeRenManager", failure)
            return
        }
        AudioRouting.cache.remove(routineId)
    }
}
