/*
 * Gathers static helpers behind an abstract base class whose callbacks subclasses implement. The
 * companion caches the country and language codes, checks installed packages and their metadata,
 * and confirms that a device-finding app is present, online and has registered the device before
 * launching it. It also shows one reused Snackbar, verifies an RSA signature and builds an OAuth
 * 1.0 style header signed over the string from buildSignatureBaseString. Glance composables draw a
 * scaled, clipped widget preview with an optional wallpaper blur. The Suppress list lets this file
 * use members that Kotlin would otherwise hide, such as those of SavedStateHandleController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.piano

import app.elsanor.AccountLog
import android.app.Activity
import android.app.UiModeManager
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandleController
import blocks.CapturedTextBlock
import app.bluetooth2.BluetoothA2dpStatic
import app.bluetooth2.BluetoothHeadsetStatic
import app.bluetooth2.OperationModeCache as BluetoothOperationMode
import blur.CornerBlurDraw
import androidx.compose.ui.graphics.Color as ColorValue
import com.samsung.accessory.obsato.Application
import compat.GridCompat
import device.DeviceType
import dimens.WidgetDimens
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.LegacySavedStateHandleController
import errors.ErrorReporter
import events.EventCallback
import androidx.concurrent.futures.AbstractResolvableFuture as ConcurrentFuture
import androidx.concurrent.futures.AbstractResolvableFuture.Listener as ConcurrentListener
import androidx.concurrent.futures.AbstractResolvableFuture.Waiter as ConcurrentWaiter
import intents.IntentFilterUtil
import java.io.File
import java.lang.reflect.Method
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import leaudio.BluetoothLeAudioStatic
import device.LeAudioConnectionState as LeAudioReceiverRegistry
import device.ConnectionStateStore
import app.bluetooth2.WallpaperColorManager
import androidx.lifecycle.Lifecycle as LifecycleBase
import links.LinkUtil
import androidx.glance.LocalColors
import androidx.glance.LocalSize
import logs.LogHelper
import app.glance.template.ColorWidgetStyle as ColoredPreviewBackground
import app.glance.template.WidgetStyle as PreviewBackground
import preview.PreviewLocals
import app.glance.template.CompositionLocals
import layout.Dimension
import app.glance.template.WidgetShape as WidgetCornerStyle
import androidx.savedstate.SavedStateRegistry as StateRegistry
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.shape.RoundedCornerShape as CornerShape
import java.lang.Object as SharedLock
import com.google.android.material.snackbar.Snackbar as TextSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar as TransientBar
import app.util.CommonUtils
import androidx.compose.ui.unit.Dp as DpValue
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.glance.appwidget.LocalAppWidgetOptions
import androidx.work.Logger as WorkLogger
import androidx.work.impl.Api21Impl as NoBackupDirs
import workdb.WorkDatabasePaths
import androidx.work.impl.utils.futures.AbstractFuture as WorkFuture
import androidx.work.impl.utils.futures.AbstractFuture.Listener as WorkListener
import androidx.work.impl.utils.futures.AbstractFuture.Waiter as WorkWaiter

/**
 * The three constructors have empty bodies and keep no argument, so a subclass's choice among them
 * changes only which signature it calls.
 */
abstract class PianoUtil {
    constructor()

    constructor(value: Int)

    constructor(owner: Any?)

    /**
     * Every abstract member from here to onReady has no shared behavior, so each subclass must
     * supply all of them. Only the three open members after them have defaults.
     */
    abstract fun clampVertical(child: View, top: Int): Int

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun isValidItemTransitionAlt(itemType: ConcurrentFuture<*>?, fromItem: ConcurrentWaiter?, toItem: ConcurrentWaiter?): Boolean

    abstract fun isValidItemTransition(itemType: WorkFuture<*>?, fromItem: WorkWaiter?, toItem: WorkWaiter?): Boolean

    abstract fun isValidObjectTransitionAlt(type: ConcurrentFuture<*>?, objectType: Any?, nextObjectType: Any?): Boolean

    abstract fun isValidObjectTransition(type: WorkFuture<*>?, objectType: Any?, nextObjectType: Any?): Boolean

    abstract fun isValidTransitionAlt(transitionType: ConcurrentFuture<*>?, fromType: ConcurrentListener?, toType: ConcurrentListener?): Boolean

    abstract fun isValidTransition(
        paramType: WorkFuture<*>?, objectType: WorkListener?, nextObjectType: WorkListener?
    ): Boolean

    abstract fun onViewKeyed(view: View, keyCode: Int): Boolean

    abstract fun onStatusChangedThread(paramItemTransition: ConcurrentWaiter?, itemTransition: Thread?)

    abstract fun onThreadStopped(
        waiter: WorkWaiter?, thread: Thread?
    )

    abstract fun onItemPairChanged(
        waiter: WorkWaiter?, next: WorkWaiter?
    )

    abstract fun onPairChanged(
        waiter: ConcurrentWaiter?, next: ConcurrentWaiter?
    )

    abstract fun onViewDragged(child: View, xvel: Float, yvel: Float)

    abstract fun onViewScrolled(view: View, dx: Int, dy: Int)

    abstract fun onStateChanged(state: Int)

    abstract fun onStatusChanged(
        currentPlayerId: String?, money: String?, bundle: String?
    )

    abstract fun onReady()

    /**
     * The defaults are an offset of 0, a maximum drag of 0 and a change hook that does nothing, so
     * a subclass overrides only what it needs.
     */
    open fun getViewOffset(child: View): Int = 0

    open fun getMaxDrag(): Int = 0

    open fun onViewChanged(view: View, state: Int) {}

    companion object {
        @JvmField
        val sizeTable =
            arrayOf(
                floatArrayOf(300.0f, 0.3f, 12.0f, 5.0f, 235.0f, 17.8f, 247.3f), floatArrayOf(
                    300.0f, 0.35f, -5.0f, 0.0f, 255.0f, 13.3f, 235.1f
                )
            )

        /**
         * Scales dp by the display density, so 10dp at density 2.0 gives 20.0 pixels. A null
         * context throws NullPointerException at the !! operator.
         */
        @JvmStatic
        fun dpToPixels(dp: Float, context: Context?): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context!!.resources.displayMetrics
            )
        }

        /**
         * The index is a nibble value from 0 to 15 and gives its lowercase hex character, so index
         * 11 gives 'b'. hexDigitsLower holds the same sixteen characters.
         */
        @JvmField
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        /**
         * Forty byte values. bitPositionsCopy holds the same sequence in the same order.
         */
        @JvmField
        val bitPositions = byteArrayOf(
            1, 15, 5, 11, 19, 28, 23, 47, 35, 44, 2, 14, 6, 10, 18, 13, 22, 26, 32, 47, 3, 13, 7, 9, 17, 30, 21, 25, 33, 45, 4, 12, 8, 63, 16, 31, 20, 24, 34, 46
        )

        @JvmField
        val bitPositionsCopy =
            byteArrayOf(
                1, 15,  5, 11, 19, 28, 23, 47,
                35, 44,  2, 14,  6, 10, 18, 13,
                22, 26, 32, 47,  3, 13,  7,  9,
                17, 30, 21, 25, 33, 45,  4, 12,
                8, 63, 16, 31, 20, 24, 34, 46
            )

        @JvmField
        val hexDigitsLower =
            charArrayOf(
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
            )

        /**
         * These are shared mutable fields, and null means not yet filled. Only countryCode and
         * languageCode are filled in this file, by their synchronized getters.
         */
        @JvmField
        var regionCode: String? = null
        @JvmField
        var countryCode: String? = null
        @JvmField
        var languageCode: String? = null
        @JvmField
        var deviceAddress: String? = null
        @JvmField
        var deviceName: String? = null
        /**
         * A bare Object instance, usable as a monitor for synchronized blocks.
         */
        @JvmField
        val lock = SharedLock()

        /**
         * URL-encodes as UTF-8, then changes the form encoding's + into %20 and * into %2A and
         * turns %7E back into ~. For example, "a b*" becomes "a%20b%2A". Null input gives an empty
         * string. Any exception is reported and also gives an empty string.
         */
        @JvmStatic
        fun percentEncode(input: String?): String {
            if (input == null) {
                return ""
            }

            try {
                return URLEncoder.encode(input, "UTF-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~")
                    .replace("%25", "%")
            } catch (ex: Exception) {
                ErrorReporter.report(ex)
                return ""
            }
        }

        @JvmField
        var appVersion: String? = null

        @JvmField
        var eventCallback: EventCallback? = null

        @JvmField
        var snackbar: TextSnackbar? = null

        @JvmField
        var networkOperator: String? = null

        @JvmField
        var userAgent: String? = null

        /**
         * The first call reads the network country ISO from TelephonyManager. Later calls return
         * the cached field without touching the context.
         */
        @JvmStatic
        @Synchronized
        fun getCountryCode(context: Context): String {
            if (countryCode != null) {
                return countryCode!!
            }
            countryCode = (context.getSystemService("phone") as TelephonyManager).networkCountryIso
            // A null ISO is stored as an empty string, so the field is non-null and later calls
            // return from the cache instead of querying again.
            if (countryCode == null) {
                countryCode = ""
            }
            AccountLog.logInfo("Util", "countryCode : $countryCode")
            return countryCode!!
        }

        /**
         * Locale.toString joins language, region and variant with underscores. Anything longer
         * than five characters is cut to five, so "en_US_POSIX" becomes "en_US" and "en" stays
         * "en".
         */
        @JvmStatic
        @Synchronized
        fun getLanguageCode(): String {
            if (languageCode != null) {
                return languageCode!!
            }
            languageCode = Locale.getDefault().toString()
            AccountLog.logInfo("Util", "LangCodeBefore : $languageCode")
            if (languageCode != null && languageCode!!.length > 5) {
                languageCode = languageCode!!.substring(0, 5)
            }
            AccountLog.logInfo("Util", "LangCodeAfter : $languageCode")
            return languageCode!!
        }

        @JvmStatic
        fun supportsStandAlone(context: Context): Boolean {
            var applicationInfo: ApplicationInfo? = null
            try {
                // GET_META_DATA is needed for metaData to be filled in. A missing
                // package or missing metadata gives false.
                applicationInfo =
                    context.packageManager.getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                AccountLog.logInfo("Util", "Stand alone client package is not installed")
            }
            var supported = false
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                if (metaData != null) {
                    // The flag defaults to false when the metadata bundle lacks the key.
                    supported = metaData.getBoolean("SupportStandAlone", false)
                }
            }
            AccountLog.logInfo("Util", "getSupportStandAloneFromMetaData : $supported")
            return supported
        }

        /**
         * Seven request codes map to action strings: 112, and 103 through 108. Every other code
         * gives an empty string.
         */
        @JvmStatic
        fun getSignUpAction(i: Int): String {
            if (i == 112) {
                return "com.samsung.android.mobileservice.action.ACTION_WEBVIEW_WITH_PASSWORD_EXTERNAL"
            }
            when (i) {
                103 -> return "com.samsung.android.elsanor.action.REQUEST_SIGN_UP_FROM_WEB_SDK"
                104 -> return "com.samsung.android.elsanor.action.REQUEST_SIGN_UP_WITH_PARTNER_ACCOUNT_FROM_WEB_SDK"
                105 -> return "com.samsung.android.elsanor.action.REQUEST_SIGN_IN_FROM_WEB_SDK"
                106 -> return "com.samsung.android.elsanor.action.REQUEST_CONFIRM_PASSWORD_FROM_WEB_SDK"
                107 -> return "com.samsung.android.elsanor.action.REQUEST_SIGN_OUT_FROM_WEB_SDK"
                108 -> return "com.samsung.android.elsanor.action.REQUEST_CHANGE_PASSWORD_FROM_WEB_SDK"
                else -> return ""
            }
        }

        /**
         * Returns "N" only when UiModeManager reports MODE_NIGHT_YES. The auto, no and custom
         * night modes all give "C".
         */
        @JvmStatic
        fun getUiModeForWebView(context: Context): String {
            val uiModeManager = context.getSystemService("uimode") as UiModeManager
            val isNight = uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
            val sb = StringBuilder()
            sb.append("getUiModeForWebView ? ")
            sb.append(if (isNight) "N" else "C")
            AccountLog.logInfo("Util", sb.toString())
            return if (isNight) "N" else "C"
        }

        @JvmField
        var oauthToken: String? = null

        /**
         * Looks up isAccessoryKeyboardState on InputMethodManager by reflection and calls it on
         * the given manager. The result is returned only when it is an Int. A missing method or
         * any other result gives 0.
         */
        @JvmStatic
        fun getAccessoryKeyboardState(manager: InputMethodManager?): Int {
            val method: Method? = CommonUtils.findMethod(InputMethodManager::class.java, "isAccessoryKeyboardState")
            if (method != null) {
                val state = CommonUtils.invokeMethod(manager, method)
                if (state is Int) {
                    return state
                }
            }
            return 0
        }

        /**
         * True only when the sign-in package is installed with a versionCode of at least
         * 220267000. A lower versionCode or a missing package gives false.
         */
        @JvmStatic
        fun isIotSaAppInstalled(context: Context): Boolean {
            val packageManager = context.packageManager
            var installed = false
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo("com.sybebex.app.signin", 0)
                AccountLog.logInfo("Util", "SA does exist")
                if (packageInfo != null) {
                    AccountLog.logInfo("Util", "SA version = " + packageInfo.versionCode)
                    // For example, a versionCode of 220266999 logs "old SA version" and gives
                    // false, while 220267000 gives true.
                    if (packageInfo.versionCode >= 220267000) {
                        AccountLog.logInfo("Util", "iot SA version")
                        installed = true
                    } else {
                        AccountLog.logInfo("Util", "old SA version")
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                AccountLog.logInfo("Util", "SA doesn't exist")
                if (packageInfo != null) {
                    AccountLog.logInfo("Util", "SA version = " + packageInfo.versionCode)
                    if (packageInfo.versionCode >= 220267000) {
                        AccountLog.logInfo("Util", "iot SA version")
                        installed = true
                    } else {
                        AccountLog.logInfo("Util", "old SA version")
                    }
                }
            } catch (th: Throwable) {
                if (packageInfo != null) {
                    AccountLog.logInfo("Util", "SA version = " + packageInfo.versionCode)
                    if (packageInfo.versionCode >= 220267000) {
                        AccountLog.logInfo("Util", "iot SA version")
                    } else {
                        AccountLog.logInfo("Util", "old SA version")
                    }
                }
                throw th
            }
            AccountLog.logInfo("Util", "isIotSaAppInstalled ? $installed")
            return installed
        }

        @JvmStatic
        fun isStandAloneSaAppInstalled(context: Context): Boolean {
            // Returns exactly the metadata flag from supportsStandAlone; it does not itself check
            // the package. The StringBuilder only forms the log line.
            val supportsStandAlone = supportsStandAlone(context)
            val sb = StringBuilder()
            sb.append("isStandAloneSaAppInstalled ? ")
            sb.append(supportsStandAlone)
            AccountLog.logInfo("Util", sb.toString())
            return supportsStandAlone
        }

        /**
         * Reads a boolean metadata flag from the find-service package. When the package is
         * missing, the flag stays false. Bundle.getBoolean gives false when the key is absent.
         */
        @JvmStatic
        fun isWearableProgramSupported(context: Context): Boolean {
            var supported = false
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    "com.samsung.android.fmm", PackageManager.GET_META_DATA
                )
                supported = packageInfo.applicationInfo.metaData.getBoolean(
                    "com.samsung.android.fmm.supportWearableProgram"
                )
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("Piano_SamsungFindUtil", "checkFindingEnvironment : false")
            }
            LogHelper.logResult("hasFmmMeta : ", supported, "Piano_SamsungFindUtil")
            return supported
        }

        /**
         * The method is looked up by reflection first, so a BluetoothDevice class without
         * semGetMetadata gives false before any call is tried.
         */
        @JvmStatic
        fun isMetadataSupported(bluetoothDevice: BluetoothDevice): Boolean {
            val base = "MetadataBluetoothDevice"
            try {
                BluetoothDevice::class.java.getMethod("semGetMetadata", ByteArray::class.java)
            } catch (e: NoSuchMethodException) {
                Log.w(base, "isSupport() : $e")
                return false
            }
            // metadata key as a byte array (little endian)
            val key = ByteArray(2)
            var remaining = 49413
            var i = 0
            while (i < 2) {
                key[i] = (remaining and 255).toByte()
                remaining = remaining shr 8
                i++
            }
            var metadata: ByteArray?
            try {
                // Any failure of the reflective call leaves metadata null, and so gives false.
                // This includes a result that is not a ByteArray, because the cast throws inside
                // the try.
                metadata = BluetoothDevice::class.java.getMethod(
                    "semGetMetadata",
                    ByteArray::class.java
                ).invoke(bluetoothDevice, key) as ByteArray
            } catch (th: Throwable) {
                Log.w(base, "Exception : $th")
                metadata = null
            }

            // the fourth byte holds the value; anything missing or not positive counts as -1
            val value: Byte = if (metadata == null || metadata.size <= 3 || metadata[3] <= 0) -1 else metadata[3]
            // Because a Byte is signed, a fourth byte of 2 gives true. A fourth byte of 0, or one
            // stored as 128 to 255 (negative here), gives false.
            return value.toInt() != -1
        }

        /**
         * True only when network info for the type exists and is both available and connected or
         * connecting. Any exception from the lookup counts as unavailable.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context, networkType: Int): Boolean {
            val systemService = context.getSystemService("connectivity")
            val connectivityManager = systemService as ConnectivityManager
            var available: Boolean
            try {
                val networkInfo =
                    connectivityManager.getNetworkInfo(networkType)
                available = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnectedOrConnecting
            } catch (e: Exception) {
                e.printStackTrace()
                available = false
            }
            LogHelper.logResult("isNetworkAvailable : ", available, "Piano_SamsungFindUtil")

            return available
        }

        /**
         * Returns the versionName of the find app package. Null means the package is not
         * installed, or that the lookup failed in some other way.
         */
        @JvmStatic
        fun getSamsungFindVersion(mContext: Context): String? {
            return try {
                val packageManager = mContext.packageManager
                val versionName =
                    packageManager.getPackageInfo("com.samsung.android.app.find", PackageManager.GET_META_DATA).versionName
                versionName
            } catch (e: Exception) {
                Log.e("Piano_SamsungFindUtil", "getSamsungFindAppVersion: problem occurs $e")
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun isFindRegistered(context: Context, targetAddress: String): Boolean {
            val samsungFindVersion =
                getSamsungFindVersion(
                    context
                )
            if (samsungFindVersion != null) {
                Log.i(
                    "Piano_SamsungFindUtil", "Samsung Find version: $samsungFindVersion"
                )
            }

            // Versions are compared as strings. The two clauses together accept any version string
            // that sorts at or after "1.0.0", so "1.2.3" passes and "0.9" fails.
            val isSupportedVersion: Boolean = if (samsungFindVersion != null) {
                "1.0.0" <= samsungFindVersion && samsungFindVersion < "1.1.0"
                        || "1.1.0" <= samsungFindVersion
            } else {
                false
            }
            if (isSupportedVersion) {
                var isValidEnv: Boolean
                try {
                    // The types 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE, so
                    // either Wi-Fi or mobile data is enough.
                    val networkAvailable =
                        (isNetworkAvailable(
                            context, 1
                        ) || isNetworkAvailable(context, 0))
                    Log.i(
                        "Piano_SamsungFindUtil", "isNetworkAvailable : $networkAvailable"
                    )
                    // && stops at the first false, so the providers are queried only when a
                    // network is up. Exceptions thrown by hasElsaNor land in this catch and count
                    // as an invalid environment.
                    isValidEnv = networkAvailable && hasElsaNor(context) && isWearableProgramSupported(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    isValidEnv = false
                }
                LogHelper.logResult("isValidFindingEnv : ", isValidEnv, "Piano_SamsungFindUtil")
                if (isValidEnv) {
                    var isRegistered: Boolean
                    try {
                        // The provider's type is read first, and call is made only when the type
                        // is non-null, with the address as its argument. Any non-null result
                        // Bundle counts as registered, and any exception counts as not registered.
                        val uri =
                            Uri.parse("content://com.samsung.android.fmm.accessory/isRegistered")
                        if (context.contentResolver != null) {
                            val type: String? = context.contentResolver.getType(uri)
                            isRegistered = type != null &&
                                    context.contentResolver.call(uri, type, targetAddress, null) != null
                        } else {
                            isRegistered = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isRegistered = false
                    }
                    LogHelper.logResult("isRegister : ", isRegistered, "Piano_SamsungFindUtil")
                    if (isRegistered) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Runs the same type-then-call probe as the registration check, on another path of the
         * same provider. Nothing here catches exceptions, so they go to the caller.
         */
        @JvmStatic
        fun hasElsaNor(context: Context): Boolean {
            val hasAccount: Boolean
            if (context.contentResolver == null) {
                hasAccount = false
            } else {
                val parse =
                    Uri.parse("content://com.samsung.android.fmm.accessory/hasElsaNor")
                val type = context.contentResolver.getType(parse)
                hasAccount = type != null && context.contentResolver.call(parse, type, null, null) != null
            }
            LogHelper.logResult("hasElsaNor : ", hasAccount, "Piano_SamsungFindUtil")
            return hasAccount
        }

        @JvmStatic
        fun startSamsungFind(activity: Activity, deviceAddress: String) {
            // When the device is not registered, the find app is missing or too old, or the
            // environment check fails, the app's store page opens instead and the method returns.
            if (!isFindRegistered(
                    activity, deviceAddress
                )
            ) {
                try {
                    val url =
                        "https://apps.samsung.com/appquery/appDetail.as?appId=com.samsung.android.app.find&cId=000007911222"
                    LinkUtil.openUrl(activity, url)
                } catch (exception: Exception) {
                    Log.e(
                        "Piano_SamsungFindUtil", "startSmartThingsFind() : Exception : $exception"
                    )
                }
                return
            }
            // The version is read again, through the application context rather than the activity,
            // to choose the launch form.
            val context = Application.getContext()

            var intent: Intent? = null
            val version =
                getSamsungFindVersion(context)

            if (version != null) {
                // Versions from 1.0.0 up to below 1.1.0 get an explicit component launch of the
                // devices screen. Versions of 1.1.0 and later get a VIEW deep link instead.
                if ("1.0.0" <= version && version < "1.1.0") {
                    intent = Intent()
                    intent.action = "com.samsung.android.app.find.action.DEVICES"
                    intent.component = ComponentName(
                        "com.samsung.android.app.find",
                        "com.samsung.android.app.find.SplashActivity"
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if ("1.1.0" <= version) {
                    val targetQuery =
                        "target_address=$deviceAddress"
                    // The device address goes into the deep link's query as target_address, next
                    // to the fixed wearable target type.
                    intent = Intent("android.intent.action.VIEW")
                    intent.data =
                        Uri.parse("samsungfind://open.samsung.find?target_device=wearable&$targetQuery")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // Any exception from startActivity is logged, not rethrown.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                Log.e(
                    "Piano_SamsungFindUtil", "startSmartThingsFind() : Exception : $e"
                )
            }
        }

        /**
         * Runs only when the WorkManager database still exists in the default databases directory.
         * Each file is moved by renaming it into the no-backup files directory.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                WorkLogger.get()
                    .debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
                val sourcePath =
                    context.getDatabasePath(
                        "androidx.work.workdb"
                    )
                val targetPath = File(NoBackupDirs.getNoBackupFilesDir(context), "androidx.work.workdb")
                // Each suffix in EXTRA_FILES pairs the source path plus that suffix with the
                // target path plus the same suffix, so the side files move with the main file.
                val extraFiles = WorkDatabasePaths.EXTRA_FILES.associate {
                    File(sourcePath.path + it) to File(targetPath.path + it)
                }
                // The map keeps insertion order, and plus adds the main database pair after the
                // extras, so the side files are renamed first.
                val migrationPaths: Map<File, File> = extraFiles + (sourcePath to targetPath)
                for ((source, destination) in migrationPaths) {
                    // A missing source is skipped. An existing destination is overwritten after a
                    // warning. A failed rename is only logged, so the method never throws for it.
                    if (source.exists()) {
                        if (destination.exists()) {
                            WorkLogger.get().warning(
                                WorkDatabasePaths.TAG, "Over-writing contents of $destination"
                            )
                        }
                        val message = if (source.renameTo(destination)) {
                            "Migrated ${source}to $destination"
                        } else {
                            "Renaming $source to $destination failed"
                        }
                        WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
                    }
                }
            }
        }

        /**
         * Keeps at most one Snackbar in the shared field. A visible one is dismissed before the
         * new one is made on the decor view. Duration -1 is Snackbar.LENGTH_SHORT.
         */
        @JvmStatic
        fun showSnackbarText(activity: Activity, text: String?) {
            try {
                val current: TransientBar<*>? = snackbar
                if (current != null) {
                    val isShown = current.isShown
                    if (isShown) {
                        snackbar!!.dismiss()
                    }
                }
                val decorView =
                    activity.window.decorView
                // A null text throws at the !! operator. Like every other throwable here, it is
                // caught and logged, so the caller never sees it.
                val created = TextSnackbar.make(
                    decorView, text!!, -1
                )
                snackbar = created
                created.show()
            } catch (throwable: Throwable) {
                LogHelper.logException("show() : Exception : ", throwable, "Piano_SingleSnackbar")
            }
        }

        @JvmStatic
        fun showSnackbar(activity: Activity, i: Int) {
            // Resolves the string resource and shows it through the same single-Snackbar path.
            showSnackbarText(activity, activity.getString(i))
        }

        /**
         * Hashes the string's bytes in the platform default charset. The result is null only when
         * SHA-256 is not available.
         */
        @JvmStatic
        fun sha256(value: String): ByteArray? {
            var digest: ByteArray? = null
            try {
                val md = MessageDigest.getInstance("SHA-256")
                md.reset()
                digest = md.digest(value.toByteArray(Charset.defaultCharset()))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return digest
        }

        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            SignatureException::class,
            InvalidKeySpecException::class
        )
        /**
         * Checks a Base64 SHA256withRSA signature over the UTF-8 bytes of plainText against the
         * built-in X.509 public key. A well-formed but wrong signature gives false. Malformed
         * Base64 throws IllegalArgumentException, and problems with the key or algorithm raise the
         * declared exceptions.
         */
        fun verifySignature(plainText: String, signatureStr: String?): Boolean {
            val base64Dec = Base64.getDecoder()
            val publicKeyBase64 = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKBh4gR4gvhI41XDLkhWvWuiGSfxdBu/pJzBFtHTE4Nc8f0OKKK0orO/uZL9nk8mmxiagKbwOW8kZHA7GQ5V5NECAwEAAQ=="
            val keyBytes = publicKeyBase64.toByteArray()
            val decoded = base64Dec.decode(keyBytes)

            val spec = X509EncodedKeySpec(decoded)
            val kf = KeyFactory.getInstance("RSA")
            val pub = kf.generatePublic(spec)

            val verifier = Signature.getInstance("SHA256withRSA")
            verifier.initVerify(pub)
            verifier.update(plainText.toByteArray(charset("UTF-8")))

            val sigBytes = Base64.getDecoder().decode(signatureStr)
            return verifier.verify(sigBytes)
        }

        // Draws a blurred, rounded area of the given size behind the widget
        @Composable
        @JvmStatic
        fun WallpaperBlur(
            width: Float,
            height: Float,
            topStartRadius: Float,
            topEndRadius: Float = topStartRadius,
            bottomStartRadius: Float = topStartRadius,
            bottomEndRadius: Float = topStartRadius
        ) {
            // Both sides become two pixels smaller than requested after rounding to the current
            // density.
            val blurWidth = shrinkByTwoPixels(width)
            val blurHeight = shrinkByTwoPixels(height)
            // Keying the group on the joined radii gives a fresh group, with fresh remembered
            // state, whenever any radius changes.
            key(
                listOf(
                    DpValue(topStartRadius),
                    DpValue(topEndRadius),
                    DpValue(bottomStartRadius),
                    DpValue(bottomEndRadius)
                ).joinToString(",")
            ) {
                val modifier = Modifier.width(
                    DpValue(blurWidth)).height(DpValue(blurHeight)
                )
                // The draw object is rebuilt only when a radius changes, not on every
                // recomposition.
                val onDraw = remember(topStartRadius, topEndRadius, bottomStartRadius, bottomEndRadius) {
                    CornerBlurDraw(topStartRadius, topEndRadius, bottomStartRadius, bottomEndRadius)
                }
                Canvas(modifier, onDraw)
            }
        }

        @Composable
        @JvmStatic
        fun TopLevelLayout(
            contentDescription: String?,
            previewBackground: PreviewBackground,
            content: @Composable () -> Unit
        ) {
            // Lays out a widget preview. The box is sized from LocalSize divided by a grid scale
            // and then scaled back by a graphics layer, and it is clipped to rounded corners.
            // Inside, it stacks an optional wallpaper blur, a background fill and the content.
            val options: Bundle = LocalAppWidgetOptions.current
            val widgetSize = (CompositionLocals.highContrastLocal.current as Dimension).value
            val configuration = LocalContext.current.resources.configuration
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
            val isPortrait = configuration.orientation == 1
            // The grid is read from the widget options only on API 33 and later. Otherwise, or
            // when the options have none, the default is 4x6 in portrait and 6x4 in landscape.
            var grid: Point? = if (Build.VERSION.SDK_INT >= 33) {
                GridCompat.getGrid(options) as Point?
            } else {
                null
            }
            val gridMessage = "grid(${grid?.x}, ${grid?.y}) from options"
            IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", gridMessage, "GWT:SettingPreviewUtils")
            if (grid == null) {
                grid = if (isPortrait) Point(4, 6) else Point(6, 4)
            }
            val deviceType = PreviewLocals.LocalDeviceType.current
            val isPortrait5x6 = isPortrait && grid.x == 5 && grid.y == 6
            val isLandscape6x3 = !isPortrait && grid.x == 6 && grid.y == 3
            // On a phone with a 5x6 portrait or 6x3 landscape grid, the scale is 0.83. Size is
            // divided by it and the layer is scaled by it, so with spanScale 1 a 200dp width lays
            // out at about 241dp and draws at 200dp.
            val gridScale = if (deviceType == DeviceType.Phone && (isPortrait5x6 || isLandscape6x3)) 0.83f else 1.0f
            // The value read from highContrastLocal serves only here: below 8 it selects the
            // compact radius, otherwise the radius is 24.
            val cornerRadius = if (widgetSize < 8) WidgetDimens.compactCornerRadius else 24f
            val backgroundColor = LocalColors.current.background.getColor(LocalContext.current)
            // A background is drawn only when the theme color is not fully transparent and the
            // style is the colored kind.
            val hasBackground = if (backgroundColor.alpha > 0.0f) {
                when (previewBackground) {
                    is ColoredPreviewBackground -> true
                    else -> false
                }
            } else {
                false
            }
            val cornerStyle = previewBackground.shape
            // Per-corner radii from the style apply only to a 2 by 2 span with a shape other than
            // None. Every other widget uses the single radius.
            val isTwoByTwo = if (cornerStyle != WidgetCornerStyle.None) {
                val spanOptions: Bundle = LocalAppWidgetOptions.current
                spanOptions.getInt("semAppWidgetColumnSpan", 0) == 2 &&
                        spanOptions.getInt("semAppWidgetRowSpan", 0) == 2
            } else {
                false
            }
            val rowSpan = options.getInt("semAppWidgetRowSpan", 0)
            // For example, 4 columns and 3 rows give 0.8, 4 columns and 5 rows give 0.6, and fewer
            // than 4 columns give 1.0.
            val spanScale = if (options.getInt("semAppWidgetColumnSpan", 0) >= 4) {
                if (rowSpan <= 4) 0.8f else 0.6f
            } else {
                1.0f
            }
            val width = LocalSize.current.width.value / gridScale
            val height = LocalSize.current.height.value / gridScale
            val context: Context = LocalContext.current
            // For example, spanScale 0.8 with gridScale 0.83 gives a layer scale of 0.664.
            val totalScale = spanScale * gridScale
            // Radii are divided by gridScale, like the size, so the layer scaling brings them back
            // to their style values.
            val shape = if (isTwoByTwo) {
                CornerShape(
                    DpValue(CommonUtils.dimensionOf(cornerStyle.topStart) / gridScale),
                    DpValue(CommonUtils.dimensionOf(cornerStyle.topEnd) / gridScale),
                    DpValue(CommonUtils.dimensionOf(cornerStyle.bottomEnd) / gridScale),
                    DpValue(CommonUtils.dimensionOf(cornerStyle.bottomStart) / gridScale)
                )
            } else {
                CornerShape(DpValue(cornerRadius / gridScale))
            }
            val sizeModifier = Modifier.width(
                DpValue(width)).height(DpValue(height)
            )
            // The graphics layer is skipped when the combined scale is exactly 1.
            val scaledModifier = if (totalScale != 1.0f) {
                sizeModifier.graphicsLayer(scaleX = totalScale, scaleY = totalScale)
            } else {
                sizeModifier
            }
            val clippedModifier = scaledModifier.clip(shape)
            val modifier = if (contentDescription != null) {
                clippedModifier.semantics(false, CapturedTextBlock(contentDescription, 4))
            } else {
                clippedModifier
            }
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                // the wallpaper only shows through when the hosting activity's theme asks for it
                var searchContext: Context = context
                var activity: Activity? = null
                // Follows baseContext through the ContextThemeWrapper layers until an Activity
                // appears. A context that is not a wrapper ends the search with activity left
                // null.
                while (searchContext is ContextThemeWrapper) {
                    if (searchContext is Activity) {
                        activity = searchContext
                        break
                    }
                    searchContext = searchContext.baseContext
                }
                val showWallpaper = if (activity != null) {
                    val theme = activity.theme
                    val value = TypedValue()
                    // Only a resolved attribute with non-zero data counts as windowShowWallpaper
                    // being set.
                    theme.resolveAttribute(android.R.attr.windowShowWallpaper, value, true) && value.data != 0
                } else {
                    false
                }
                val blurMessage = "showBlur : $showWallpaper / $hasBackground"
                IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", blurMessage, "GWT:TopLevelLayout")
                if (hasBackground && showWallpaper) {
                    if (isTwoByTwo) {
                        WallpaperBlur(
                            width,
                            height,
                            CommonUtils.dimensionOf(cornerStyle.topStart) * spanScale,
                            CommonUtils.dimensionOf(cornerStyle.topEnd) * spanScale,
                            CommonUtils.dimensionOf(cornerStyle.bottomStart) * spanScale,
                            CommonUtils.dimensionOf(cornerStyle.bottomEnd) * spanScale
                        )
                    } else {
                        WallpaperBlur(width, height, cornerRadius * spanScale)
                    }
                }
                // The Box stacks its children, so the content sits over this fill and the fill
                // sits over the blur. Without a background, the fill is transparent.
                Box(
                    Modifier.fillMaxSize().background(
                        if (hasBackground) backgroundColor else ColorValue.Transparent,
                        RectangleShape
                    )
                )
                content()
            }
        }

        /**
         * '7' gives 7, and 'c' or 'C' gives 12. Any other character throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun hexDigitValue(ch: Char): Int {
            return if (ch in '0'..'9') {
                ch - '0'
            } else if (ch in 'a'..'f') {
                ch - 'a' + 10
            } else if (ch in 'A'..'F') {
                ch - 'A' + 10
            } else {
                throw IllegalArgumentException("Unexpected hex digit: $ch")
            }
        }

        @Composable
        @JvmStatic
        fun shrinkByTwoPixels(value: Float): Float {
            val density: ScreenDensity = LocalDensity.current
            return with(density) { (DpValue(value).roundToPx() - 2).toDp().value }
        }

        @JvmStatic
        fun attachHandleIfNeeded(
            viewModel: androidx.lifecycle.ViewModel,
            registry: StateRegistry,
            lifecycle: LifecycleBase
        ) {
            // Reads the controller stored on the ViewModel under the saved-state tag, while
            // holding the ViewModel's monitor. Nothing happens when no controller is stored or the
            // one stored is already attached.
            val tags = viewModel
            val tagValue: Any? = if (tags == null) {
                null
            } else {
                synchronized(tags) {
                    viewModel.getCloseable<AutoCloseable>("androidx.lifecycle.savedstate.vm.tag")
                }
            }
            val controller = tagValue as SavedStateHandleController?
            if (controller != null && !controller.isAttached) {
                controller.attachToLifecycle(registry, lifecycle)
                // The cast requires a LifecycleRegistry and throws ClassCastException for any
                // other Lifecycle.
                val state = (lifecycle as androidx.lifecycle.LifecycleRegistry).currentState
                // A state after INITIALIZED but before STARTED adds a SavedStateRecreator
                // observer. INITIALIZED, or STARTED and later, register the recreation hook with
                // the registry instead.
                if (state != LifecycleBase.State.INITIALIZED &&
                    state.compareTo(LifecycleBase.State.STARTED) < 0
                ) {
                    lifecycle.addObserver(
                        SavedStateRecreator(lifecycle, registry)
                    )
                } else {
                    registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
                }
            }
        }

        @JvmStatic
        fun destroyBluetoothProfiles() {
            synchronized(BluetoothOperationMode::class.java) {
                Log.i("Piano_BluetoothOperationMode", "destroy()")
                val modeContext = BluetoothOperationMode.appContext
                // The context and cache are nulled after use, so a second call throws at !!. The
                // method expects one call for each setup.
                modeContext!!.unregisterReceiver(BluetoothOperationMode.modeHolder)
                BluetoothOperationMode.appContext = null
                val deviceModes = BluetoothOperationMode.operationModeCache
                deviceModes!!.clear()
                BluetoothOperationMode.operationModeCache = null
            }
            val leAudioContext = LeAudioReceiverRegistry.context
            leAudioContext!!.unregisterReceiver(LeAudioReceiverRegistry.receiver)
            LeAudioReceiverRegistry.connectedStates = null
            synchronized(BluetoothLeAudioStatic::class.java) {
                Log.i("Piano_BluetoothLeAudioStatic", "destroy()")
                if (Build.VERSION.SDK_INT >= 33) {
                    com.bumptech.glide.c_2.p(22, ConnectionStateStore.leAudioProfile)
                }
            }
            synchronized(BluetoothA2dpStatic.LOCK) {
                Log.i("Piano_BluetoothHeadsetStatic", "destroy()")
                com.bumptech.glide.c_2.p(2, BluetoothA2dpStatic.bluetoothA2dp)
            }
            synchronized(BluetoothHeadsetStatic::class.java) {
                Log.i("Piano_BluetoothHeadsetStatic", "destroy()")
                com.bumptech.glide.c_2.p(1, WallpaperColorManager.headsetProxy)
            }
        }

        @JvmStatic
        fun buildOAuthHeader(
            consumerKey: String?,
            consumerSecret: String?,
            httpMethod: String?,
            url: String?,
            body: String?,
            timestamp: Long
        ): String {
            // Returns comma-joined key=value pairs, in HashMap order, followed by oauth_signature.
            // When signing fails, the string ends with a trailing comma and has no signature.
            val params = HashMap<String, String?>()
            params["oauth_consumer_key"] = consumerKey
            var signature: String? = null
            var nonce: String?
            try {
                // The nonce is five SHA1PRNG bytes written as ten lowercase hex characters. If the
                // algorithm is missing, the nonce is null, and buildSignatureBaseString later
                // throws on that null, which leaves the header unsigned.
                val random = SecureRandom.getInstance("SHA1PRNG")
                val nonceBytes = ByteArray(5)
                random.nextBytes(nonceBytes)
                val buffer = StringBuffer(10)
                for (i in 0 until 5) {
                    // The mask turns a signed byte into 0 to 255, and ushr 4 and and 0xf then pick
                    // the high and low nibble. For example, byte -1 becomes 255 and writes "ff".
                    val value = nonceBytes[i].toInt() and 0xff
                    buffer.append("0123456789abcdef"[value ushr 4])
                    buffer.append("0123456789abcdef"[value and 0xf])
                }
                nonce = buffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                ErrorReporter.report(e)
                nonce = null
            }
            params["oauth_nonce"] = nonce
            params["oauth_signature_method"] = "HmacSHA1"
            params["oauth_timestamp"] = timestamp.toString()
            params["oauth_version"] = "1.0"
            val builder = StringBuilder()
            for ((key, value) in params) {
                builder.append("$key=$value,")
            }
            try {
                val baseString = buildSignatureBaseString(httpMethod, url, body, params)
                // The HMAC key is only the consumer secret's UTF-8 bytes. A null secret throws
                // inside the try, is reported, and leaves the signature null.
                val secretBytes = consumerSecret!!.toByteArray(Charsets.UTF_8)
                val spec = SecretKeySpec(secretBytes, "HmacSHA1")
                val mac = Mac.getInstance("HmacSHA1")
                mac.init(spec)
                // The HMAC-SHA1 digest is Base64-encoded with NO_WRAP, so the signature has no
                // line breaks.
                val encoded = android.util.Base64.encode(
                    mac.doFinal(baseString.toByteArray(Charsets.UTF_8)),
                    android.util.Base64.NO_WRAP
                )
                signature = String(encoded, Charsets.UTF_8)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            if (signature != null) {
                builder.append("oauth_signature=$signature")
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(URISyntaxException::class)
        fun buildSignatureBaseString(
            httpMethod: String?,
            url: String?,
            body: String?,
            params: HashMap<String, String?>
        ): String {
            // Joins the uppercased method, the percent-encoded normalized URL and the
            // percent-encoded sorted parameter string with "&". When the body is non-empty, "&"
            // and the raw body follow. A null method throws at !!.
            val buffer = StringBuffer()
            buffer.append(httpMethod!!.uppercase(Locale.getDefault()))
            buffer.append("&")
            val uri = URI(url)
            // A URL without a scheme or authority has null parts here and throws
            // NullPointerException.
            val scheme = uri.scheme.lowercase(Locale.getDefault())
            var authority = uri.authority.lowercase(Locale.getDefault())
            // default ports are left out of the normalized URL
            if (scheme == "http" && uri.port == 80 || scheme == "https" && uri.port == 443) {
                val colonIndex = authority.lastIndexOf(':')
                if (colonIndex >= 0) {
                    authority = authority.substring(0, colonIndex)
                }
            }
            val rawPath = uri.rawPath
            buffer.append(
                percentEncode(scheme + "://" + authority + (if (rawPath == null || rawPath.length <= 0) "/" else rawPath))
            )
            buffer.append("&")
            // Parameters are sorted by key through the TreeMap so the base string does not depend
            // on HashMap order. Each value has straight quotes and "&quot;" removed. A null value,
            // such as a nonce that could not be made, throws here.
            val sortedParams = TreeMap(params)
            val paramBuffer = StringBuffer()
            val iterator = sortedParams.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                paramBuffer.append(
                    entry.key + "=" + entry.value!!.replace("\"", "").replace("&quot;", "")
                )
                if (iterator.hasNext()) {
                    paramBuffer.append("&")
                }
            }
            buffer.append(percentEncode(paramBuffer.toString()))
            // The body is appended as given, not percent-encoded.
            if (body != null && body.length > 0) {
                buffer.append("&")
                buffer.append(body)
            }
            return buffer.toString()
        }
    }
}
