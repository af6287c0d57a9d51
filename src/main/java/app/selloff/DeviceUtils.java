package app.selloff;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import common.AppContext;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Device-side facts the app asks about everywhere: the address of the earbuds last used (which
 * also names their preference file), calls in progress, TalkBack, tablet and foldable forms,
 * platform and region properties, installed companion packages, the network, and in-app
 * broadcasts and notification cancels.
 */
public final class DeviceUtils {

    static final String TAG = "Piano_DeviceUtils";

    /** The address of the earbuds last launched, in the "manager" preferences. */
    static final String PREF_FILE = "manager";
    static final String KEY_LAST_ADDRESS = "launch_activity.last_bt_address";
    /** Set while the app is being restarted (the home screen relaunches it). */
    static final String KEY_RESTARTING = "home.restarting";

    /** The companion plugin host and the wearable manager app. */
    static final String PLUGIN_PACKAGE = "com.samsung.accessory.pianomgr";
    static final String WEARABLE_MANAGER_PACKAGE = "com.samsung.android.app.watchmanager";
    static final String ACCOUNT_PACKAGE = "com.osp.app.signin";
    /** The wearable manager app's registry provider, which holds its settings. */
    static final String WEARABLE_SETTINGS_AUTHORITY = "com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider";

    /** China sales codes. */
    private static final String[] CHINA_SALES_CODES = {"CHN", "CHC", "CHM", "CHU", "CTC", "CHZ", "TGY", "BRI"};
    /** United States and Canada sales codes (the user manual has an edition for each). */
    private static final String[] US_SALES_CODES = {"ATT", "AIO", "BST", "CCT", "CHA", "DSH", "LRA", "SPR", "TFN", "TMB", "TMK", "USC", "VMU", "VZW", "XAA", "XAG", "XAS"};
    private static final String[] CANADA_SALES_CODES = {"BMC", "BWA", "CHR", "ESK", "GLW", "KDO", "MTA", "PCM", "RWC", "SPC", "TLS", "VMC", "VTR", "XAC"};

    /** While true, a sell-out report is on its way and no second one starts. */
    public static volatile boolean isSellOutRunning;

    private DeviceUtils() {
    }

    private static Context context() {
        return AppContext.get();
    }

    public static Context appContext() {
        return AppContext.get();
    }

    // ------------------------------------------------------------ the earbuds in use

    /** The Bluetooth address of the earbuds last used, or null before any. */
    public static String getDeviceAddress() {
        return context().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(KEY_LAST_ADDRESS, null);
    }

    /**
     * Recomputes the connection state of the registered devices from the Bluetooth profiles, so
     * that what reads the registry next (the widgets) sees a new connection.
     */
    public static void refreshDeviceState() {
        database.DeviceFilter registry = com.samsung.accessory.obsato.Application.settingsManager;
        if (registry != null) {
            registry.updateConnectionState();
        }
    }

    public static void saveDeviceAddress(String address) {
        context().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putString(KEY_LAST_ADDRESS, address).apply();
    }

    /** Same Bluetooth address, letter case aside; null matches nothing. */
    public static boolean isSameAddress(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }

    public static boolean isAddressValid(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address.toUpperCase(Locale.ROOT));
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** A serial number is usable when present and made of letters and digits only. */
    public static boolean isValidSerial(String serial) {
        if (TextUtils.isEmpty(serial)) {
            return false;
        }
        for (int i = 0; i < serial.length(); i++) {
            if (!Character.isLetterOrDigit(serial.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------ calls and TalkBack

    private static int audioMode() {
        AudioManager am = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return am != null ? am.getMode() : AudioManager.MODE_NORMAL;
    }

    /** A phone or VoIP call is ringing or going on. */
    public static boolean isInCall() {
        int mode = audioMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
                || mode == AudioManager.MODE_RINGTONE;
    }

    /** A cellular call (not VoIP) is going on. */
    public static boolean isCpCall() {
        return audioMode() == AudioManager.MODE_IN_CALL;
    }

    public static boolean isScoConnected() {
        AudioManager am = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isBluetoothScoOn();
    }

    /** TalkBack (touch exploration) is on: switch bars are then read and toggled as one item. */
    public static boolean isTouchBlocked() {
        AccessibilityManager am = (AccessibilityManager) context().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    // ------------------------------------------------------------ form factor

    public static boolean isTablet() {
        String characteristics = getSystemProperty("ro.build.characteristics");
        return (characteristics != null && characteristics.contains("tablet"))
                || context().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isFoldable() {
        return Build.VERSION.SDK_INT >= 30
                && context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    // ------------------------------------------------------------ platform properties

    /** A system property, or "" when absent or unreadable. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value != null ? (String) value : "";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** A numeric system property, or -1 when absent or not a number. */
    public static int getSystemPropertyInt(String key) {
        try {
            return Integer.parseInt(getSystemProperty(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The maker's platform version (e.g. 60100 for 6.1), or -1 on other platforms. */
    static int platformVersion() {
        return getSystemPropertyInt("ro.build.version.oneui");
    }

    public static boolean isPlatformVersionAtLeast(int version) {
        return platformVersion() >= version;
    }

    public static boolean isOneUI8x() {
        return isPlatformVersionAtLeast(80000);
    }

    /**
     * The settings screen's account row lines its text up with the profile picture (platform 8's
     * layout); before it, the text keeps a fixed top margin.
     */
    public static boolean useAdjustedMargin() {
        return isOneUI8x();
    }

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The maker's framework extensions are there (its platform version is readable). */
    public static boolean isVendorPlatform() {
        return isSamsungDevice() && platformVersion() > 0;
    }

    /**
     * Advanced sound quality (the maker's high-quality Bluetooth audio) can be offered: on the
     * maker's platform, with the earbuds in use connected through the given headset proxy.
     */
    public static boolean supportsAdvancedSoundQuality(BluetoothHeadset headset) {
        if (!isVendorPlatform()) {
            return false;
        }
        String address = getDeviceAddress();
        try {
            for (BluetoothDevice device : headset.getConnectedDevices()) {
                if (isSameAddress(device.getAddress(), address)) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            android.util.Log.e("Piano_DeviceUtils", "supportsAdvancedSoundQuality() : " + e);
        }
        return false;
    }

    /** The user is at the phone: the screen is on and not locked. */
    public static boolean isInUserUse() {
        android.os.PowerManager power = (android.os.PowerManager) context().getSystemService(Context.POWER_SERVICE);
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) context().getSystemService(Context.KEYGUARD_SERVICE);
        return power != null && power.isInteractive() && (keyguard == null || !keyguard.isKeyguardLocked());
    }

    /** Ends this app's process (after its package was replaced); other packages are left alone. */
    public static void terminateApplication(String packageName) {
        if (!context().getPackageName().equals(packageName)) {
            android.util.Log.w(TAG, "terminateApplication() : not this app, " + packageName);
            return;
        }
        android.util.Log.i(TAG, "terminateApplication() : " + packageName);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * A dialog can be shown anchored to the view that opened it (a pop-over) on a wide screen:
     * the activity's smallest width is that of a tablet (600 dp or more).
     */
    public static boolean isAnchorSupported(android.app.Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /**
     * The model name of the registered device (device registry) of that model id, or null when
     * none is registered with it.
     */
    public static String getModelName(String modelId) {
        if (modelId == null) {
            return null;
        }
        for (app.provider.DeviceBarState row : database.DeviceFilter.getDeviceList(null)) {
            if (modelId.equals(row.modelId)) {
                return row.modelName;
            }
        }
        return null;
    }

    public static String getModelCode() {
        return Build.MODEL;
    }

    /**
     * The kind of a wearable named by its fixed name or alias, which picks its list icon: 0 a
     * watch, 1 a fitness band, 2 earbuds, 3 the third generation of earbuds, 4 a ring; -1 for a
     * name of none of these.
     */
    public static int getDeviceType(String name) {
        if (name == null) {
            return -1;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.contains("watch")) {
            return 0;
        }
        if (lower.contains("fit") || lower.contains("band")) {
            return 1;
        }
        if (lower.contains("buds3") || lower.contains("buds 3")) {
            return 3;
        }
        if (lower.contains("buds")) {
            return 2;
        }
        if (lower.contains("ring")) {
            return 4;
        }
        return -1;
    }

    /** Whether this phone is a large-screen device (a tablet); logged for the setup items' layout. */
    public static boolean checkDeviceType() {
        boolean tablet = isTablet();
        android.util.Log.d(TAG, "checkDeviceType() : " + (tablet ? "tablet" : "phone"));
        return tablet;
    }

    // ------------------------------------------------------------ region

    public static String getSalesCode() {
        return getSystemProperty("ro.csc.sales_code");
    }

    public static String getCountryCode() {
        return getSystemProperty("ro.csc.country_code");
    }

    public static boolean isChinaSalesCode(String salesCode) {
        for (String code : CHINA_SALES_CODES) {
            if (code.equalsIgnoreCase(salesCode)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChinaModel() {
        return isChinaSalesCode(getSalesCode());
    }

    /** A United States sales code. */
    public static boolean isSalesCode(String salesCode) {
        return isOneOf(US_SALES_CODES, salesCode);
    }

    /** A Canadian sales code. */
    public static boolean isSalesCodeOther(String salesCode) {
        return isOneOf(CANADA_SALES_CODES, salesCode);
    }

    private static boolean isOneOf(String[] codes, String salesCode) {
        for (String code : codes) {
            if (code.equalsIgnoreCase(salesCode)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChina(String countryCode) {
        return "china".equalsIgnoreCase(countryCode) || "cn".equalsIgnoreCase(countryCode);
    }

    public static boolean isChinaRegion() {
        return isChina(getCountryCode()) || isChinaModel();
    }

    /** The earbuds' voice commands (FenraVo, the hot command switch) are not offered in China. */
    public static boolean isFenraVoUnsupported() {
        return isChinaRegion();
    }

    public static boolean isJapan() {
        String country = getCountryCode();
        return "japan".equalsIgnoreCase(country) || "jp".equalsIgnoreCase(country);
    }

    // ------------------------------------------------------------ locale

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** Chinese, Japanese or Korean. */
    public static boolean isCjkLocale() {
        String language = Locale.getDefault().getLanguage();
        return "zh".equals(language) || "ja".equals(language) || "ko".equals(language);
    }

    // ------------------------------------------------------------ packages

    public static String getPluginHostPackage() {
        return PLUGIN_PACKAGE;
    }

    public static String getPluginPackage() {
        return PLUGIN_PACKAGE;
    }

    public static String getPluginPackageName() {
        return PLUGIN_PACKAGE;
    }

    public static String getUhmPackageName() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    public static String getManagerPackageName() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    public static String getWearableManagerPackage() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    public static String getWearablePackageName() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    public static boolean isPackageInstalled(String packageName) {
        return versionCodeOf(packageName) >= 0;
    }

    /** A phone of the maker's, on which the earbuds' screens open without the wearable manager. */
    public static boolean isSupportedDevice() {
        return isVendorPlatform();
    }

    /**
     * The launcher reports widget shapes: the maker's launcher puts a widget's row and column span
     * in its options ("semAppWidgetRowSpan", "semAppWidgetColumnSpan").
     */
    public static boolean isShapeSupported() {
        return isVendorPlatform();
    }

    /** Opening the earbuds' screens is allowed once earbuds were used here: their address is known. */
    public static boolean isLaunchAllowed() {
        return isAddressValid(getDeviceAddress());
    }

    /**
     * Sends the pending intent, with the fill-in extras, once the keyguard is gone. The maker's
     * platform holds it until the user unlocks; the stock platform has no such hook for a receiver,
     * so it is sent at once when the phone is not locked and only logged otherwise.
     */
    public static void requestDismissKeyguard(android.app.KeyguardManager keyguard, android.app.PendingIntent pendingIntent, Intent fillIn) {
        if (keyguard != null && keyguard.isKeyguardLocked()) {
            android.util.Log.i(TAG, "requestDismissKeyguard() : locked, " + pendingIntent);
            return;
        }
        try {
            pendingIntent.send(context(), 0, fillIn);
        } catch (android.app.PendingIntent.CanceledException e) {
            android.util.Log.w(TAG, "requestDismissKeyguard() : " + e);
        }
    }

    /** The version code of an installed package, or -1 when it is not installed. */
    static long versionCodeOf(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** The plugin host's version code, or -1 when it is not installed. */
    public static int getVersionCode() {
        return (int) versionCodeOf(PLUGIN_PACKAGE);
    }

    /** The wearable manager's version code, or -1 when it is not installed. */
    public static int getUpdateVersionCode() {
        return (int) versionCodeOf(WEARABLE_MANAGER_PACKAGE);
    }

    public static String getUpdatePackageName() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    public static String getUpdaterPackageName() {
        return WEARABLE_MANAGER_PACKAGE;
    }

    /**
     * The app runs on its own, without the wearable manager app: its own registry provider and
     * permissions are then used.
     */
    public static boolean isAppNameUsed() {
        return !isPackageInstalled(WEARABLE_MANAGER_PACKAGE);
    }

    /**
     * The earbuds' rows are not copied from the wearable manager's registry into the app's own:
     * without the wearable manager the app keeps only its own registry and there is nothing to
     * copy from.
     */
    public static boolean isCopyDisabled() {
        return isAppNameUsed();
    }

    /**
     * The wearable manager app is there with its settings provider, where its own automatic
     * update option is kept: only then does setup offer that option.
     */
    public static boolean isGwAutoUpdateSupported() {
        return isPackageInstalled(WEARABLE_MANAGER_PACKAGE)
                && context().getPackageManager().resolveContentProvider(WEARABLE_SETTINGS_AUTHORITY, 0) != null;
    }

    /** The account app is installed, so an account profile can be shown. */
    public static boolean isProfileSupported() {
        return isPackageInstalled(ACCOUNT_PACKAGE);
    }

    /** Widgets can be offered for pinning (launcher pin requests exist from API 26). */
    public static boolean isWidgetSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** The label resource of a permission group, or 0 when the group is unknown. */
    public static int getPermissionGroupLabel(Context context, String group) {
        try {
            return context.getPackageManager().getPermissionGroupInfo(group, 0).labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The user this process runs as. */
    public static int getCurrentUserId() {
        return android.os.Process.myUid() / 100000;
    }

    // ------------------------------------------------------------ the launch screen

    /** The device runs in a test harness (automated tests): no real earbuds are picked then. */
    public static boolean isTestMode() {
        return android.app.ActivityManager.isRunningInTestHarness();
    }

    /**
     * The saved "version:platform" mark ("7025051551:8.0", see preference_tips_new_sw_version)
     * differs from this app's version or the platform's version: the app or the platform was
     * updated since it was saved. A mark without its ':' counts as an update.
     */
    public static boolean checkUpdateAppOrOneUI(String saved) {
        String platform = getSystemProperty("ro.build.version.oneui");
        int colon = saved == null ? -1 : saved.indexOf(':');
        if (colon < 0) {
            android.util.Log.i(TAG, "checkUpdateAppOrOneUI() : no saved version");
            return true;
        }
        String savedVersion = saved.substring(0, colon);
        String savedPlatform = saved.substring(colon + 1);
        String version = null;
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            version = info.versionName == null ? null : info.versionName.replace(".", "");
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.w(TAG, "checkUpdateAppOrOneUI() : " + e);
        }
        // Without a readable version name only the platform part is compared.
        boolean appUpdated = version != null && !version.equals(savedVersion);
        boolean platformUpdated = !platform.equals(savedPlatform);
        android.util.Log.i(TAG, "checkUpdateAppOrOneUI() : app=" + appUpdated + ", platform=" + platformUpdated);
        return appUpdated || platformUpdated;
    }

    /** Tells the open home screen to redraw its tips, after the new-tip marks were set. */
    public static void refreshNewTips() {
        common.LogUtil.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", context());
    }

    /**
     * The new tips (quick control, listening per app) are offered: the launch screen sets their
     * marks only on the maker's phones with platform 8 or later.
     */
    public static boolean isNewTipsEnabled() {
        return isSamsungDevice() && isOneUI8x();
    }

    /**
     * With no earbuds picked yet, the wearable manager app opens its device list from its plugin
     * entry; without that app the system Bluetooth settings open instead. newTask starts it in a
     * task of its own.
     */
    public static void startDeviceSelection(android.app.Activity activity, boolean newTask) {
        Intent intent = new Intent();
        intent.setClassName(WEARABLE_MANAGER_PACKAGE, "com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin");
        intent.putExtra("isFromPlugin", true);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w(TAG, "startDeviceSelection() : " + e);
            Intent settings = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            if (newTask) {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(settings);
        }
    }

    /**
     * Opens the earbuds at address, as a device list or bar does: the launch screen of their
     * plugin (packageName; this app when null or empty) is started with the address as
     * "deviceid", which it saves and routes to. The earbuds already in use open nothing.
     */
    public static void launchPlugin(android.app.Activity activity, String currentAddress, String address, String packageName) {
        if (TextUtils.isEmpty(address) || isSameAddress(currentAddress, address)) {
            android.util.Log.i(TAG, "launchPlugin() : already open");
            return;
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(packageName) || activity.getPackageName().equals(packageName)) {
            intent.setClassName(activity, "com.samsung.accessory.obsato.module.LaunchActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch == null) {
                android.util.Log.w(TAG, "launchPlugin() : no launcher screen in " + packageName);
                return;
            }
            intent = launch;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceid", address);
        activity.startActivity(intent);
    }

    /**
     * Leaves the setup the user stopped: the screen closes, and with closeTask every screen of
     * the app's task with it.
     */
    public static void exitSetup(android.app.Activity activity, boolean closeTask) {
        android.util.Log.i(TAG, "exitSetup() : " + closeTask);
        if (closeTask) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }

    /**
     * Wipes the app's data when the wearable manager takes over managing the earbuds; another
     * package's data is not the app's to clear.
     */
    public static void clearDeviceData(String packageName) {
        Context context = context();
        if (!context.getPackageName().equals(packageName)) {
            android.util.Log.w(TAG, "clearDeviceData() : not this app, " + packageName);
            return;
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.clearApplicationUserData();
        }
    }

    /**
     * A configuration change (such as a new locale) matters only once earbuds are set up: before
     * that there are no notification app names or update details to reload.
     */
    public static boolean shouldIgnoreConfigurationChange() {
        return TextUtils.isEmpty(getDeviceAddress());
    }

    /**
     * Whether this phone can grant the notification access the read-aloud notifications need
     * (for the earbuds model named); low-memory phones cannot.
     */
    public static boolean supportsNotificationAccess(String model) {
        android.app.ActivityManager am = (android.app.ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        boolean supported = am != null && !am.isLowRamDevice();
        android.util.Log.i(TAG, "supportsNotificationAccess(" + model + ") : " + supported);
        return supported;
    }

    /**
     * Setup may connect to the earbuds with Bluetooth off: before Android 13 the connection
     * switches Bluetooth on itself, on a phone that has Bluetooth at all.
     */
    @SuppressWarnings("deprecation")
    public static boolean isAutoConnectEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * The app's notification listener is not enabled yet, so the notifications read out on the
     * earbuds still need it switched on.
     */
    public static boolean shouldEnableNotificationService() {
        boolean enabled = androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context())
                .contains(context().getPackageName());
        android.util.Log.i(TAG, "shouldEnableNotificationService() : listener enabled=" + enabled);
        return !enabled;
    }

    /**
     * Setup ended with runtime permissions the app asked for still denied: the app's details page
     * in the system settings opens, where they can be granted. With none denied nothing opens.
     */
    public static void handlePermissionsDenied() {
        Context context = context();
        String[] requested;
        try {
            requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.w(TAG, "handlePermissionsDenied() : " + e);
            return;
        }
        int denied = 0;
        if (requested != null) {
            for (String permission : requested) {
                if (isRuntimePermission(context, permission)
                        && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied++;
                }
            }
        }
        android.util.Log.i(TAG, "handlePermissionsDenied() : denied=" + denied);
        if (denied == 0) {
            return;
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isRuntimePermission(Context context, String permission) {
        try {
            android.content.pm.PermissionInfo info = context.getPackageManager().getPermissionInfo(permission, 0);
            return (info.protectionLevel & android.content.pm.PermissionInfo.PROTECTION_MASK_BASE)
                    == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Since Android 13 an app can no longer switch Bluetooth on itself (BluetoothAdapter.enable
     * does nothing); the system's request dialog is used instead.
     */
    public static boolean shouldUseBluetoothEnabler() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    /** Optional consents read "I agree to ..." in Korea. */
    public static boolean isAgreeWordingRegion(String region) {
        return "korea".equalsIgnoreCase(region) || "kr".equalsIgnoreCase(region) || "kor".equalsIgnoreCase(region);
    }

    /**
     * The licence is shown as "Terms and conditions" (with its own row for each document) on
     * phones for the United States: a US sales code, or a US SIM without one. Elsewhere it is the
     * "End user license agreement".
     */
    public static boolean usesTermsAndConditions(Context context) {
        String salesCode = getSalesCode();
        if (!TextUtils.isEmpty(salesCode)) {
            return isSalesCode(salesCode);
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getSimCountryIso() : null;
        return "us".equalsIgnoreCase(iso);
    }

    /** Age status of a family child account (see {@link #getAgeStatus()}). */
    public static final int AGE_STATUS_CHILD = 1;
    /** Age status of any other account, or of none. */
    public static final int AGE_STATUS_UNKNOWN = 0;

    /** The signed-in account's age status: a family child account, or not known to be one. */
    public static int getAgeStatus() {
        return app.oobe.AgeVerificationUtil.isFamilyAndChildAccount(context()) ? AGE_STATUS_CHILD : AGE_STATUS_UNKNOWN;
    }

    /** An age status that marks a minor, whatever age the user typed in. */
    public static boolean isMinor(int ageStatus) {
        return ageStatus == AGE_STATUS_CHILD;
    }

    /** A phone model for Korea: the maker's Korean models end in "N" (as in SM-xxxxN). */
    public static boolean isKoreaModel(String modelCode) {
        return modelCode != null && modelCode.startsWith("SM-") && modelCode.endsWith("N");
    }

    /** Outside Korea the age check is the child-account test, for every known phone model. */
    public static boolean requiresChildAccountCheck(String modelCode) {
        return !TextUtils.isEmpty(modelCode);
    }

    /**
     * The phone model needs the age check before setup goes on: Korean models ask the account
     * server for the user's age (see AgeVerificationUtil.checkAgeVerification).
     */
    public static boolean requiresAgeCheck(String model) {
        return isKoreaModel(model);
    }

    /**
     * The phone model needs a parent's consent for a child account: outside Korea the age check
     * is the child-account test alone.
     */
    public static boolean requiresAgeConsent(String model) {
        return !isKoreaModel(model) && requiresChildAccountCheck(model);
    }

    /**
     * The neck stretch angles stored before any calibration: 0, which the tracker reads as "not
     * saved" on every axis.
     */
    public static float defaultStretchValue() {
        return 0.0f;
    }

    /** Starts the package's launcher screen in a new task. */
    /** Records whether the app is being restarted, in the app's preferences. */
    public static void setRestarting(Context context, boolean restarting) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_RESTARTING, restarting).apply();
    }

    public static void launchApp(String packageName) {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            android.util.Log.w(TAG, "launchApp() : no launcher screen in " + packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context().startActivity(intent);
    }

    /** A production (user) build, where developer menus stay closed. */
    public static boolean isRestrictedBuild() {
        return "user".equals(Build.TYPE);
    }

    /** Bluetooth is there and on. */
    @SuppressWarnings("deprecation")
    public static boolean isBluetoothAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The current locale lays out right to left. */
    public static boolean isReversedLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    // ------------------------------------------------------------ network and SIM

    /** The ConnectivityManager type of the active network, or -1 with none. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The mobile country code of the SIM, or "" without one. */
    public static String getMccBySim() {
        TelephonyManager tm = telephony();
        String operator = tm != null ? tm.getSimOperator() : null;
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The mobile country code of the network, or "" without one. */
    public static String getMccByNetwork() {
        TelephonyManager tm = telephony();
        String operator = tm != null ? tm.getNetworkOperator() : null;
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static String getCountryIso() {
        TelephonyManager tm = telephony();
        String iso = tm != null ? tm.getSimCountryIso() : null;
        return iso != null ? iso : "";
    }

    // ------------------------------------------------------------ broadcasts and notifications

    public static void sendBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /** Removes the app's notification of that id. */
    public static void cancelNotification(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(id);
        }
    }

    // ------------------------------------------------------------ small helpers

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // closing is best effort
            }
        }
    }

    /** ClassName@hash of an object for log lines, or "null". */
    public static String describe(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }

    public static String toLogString(Object value) {
        return String.valueOf(value);
    }

    /** The resource entry name of a view's id, or its number when it has no name. */
    public static String describeView(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return "no_id";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }

    public static int getDimensionPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** Asks for audio focus on the music stream; returns the AudioManager result. */
    @SuppressWarnings("deprecation")
    public static int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener listener, int gain) {
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, gain);
    }

    /** The text with every case-insensitive match of the query in bold. */
    public static Spanned highlightMatch(Context context, String query, CharSequence text) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(query) || text == null) {
            return result;
        }
        String lower = text.toString().toLowerCase(Locale.getDefault());
        String needle = query.toLowerCase(Locale.getDefault());
        int from = 0;
        int at;
        while ((at = lower.indexOf(needle, from)) >= 0) {
            result.setSpan(new StyleSpan(Typeface.BOLD), at, at + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + needle.length();
        }
        return result;
    }

    /** A device name may not hold emoji or other characters outside the basic plane, nor control characters. */
    public static boolean hasInvalidCharacter(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || Character.isISOControl(c)
                    || Character.getType(c) == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------ home and setup checks

    /**
     * Connection-state reports of the device dashboard are dropped while Bluetooth is off: every
     * device then reads as disconnected, and the home list would lose its pages.
     */
    public static boolean isStateBlocked() {
        return !isBluetoothAvailable();
    }

    /**
     * The home screen offers its own settings menu when the app runs on its own: with the
     * wearable manager app, that app's settings hold these options.
     */
    public static boolean isSettingsMenuEnabled() {
        return isAppNameUsed();
    }

    /**
     * The earbuds at address are registered in the device registry (ProviderUris.DEVICE_URI) as
     * earbuds, the registry's device type this app manages (database.DeviceFilter.TYPE_EARBUD):
     * the fit test then opens on its check, without the tutorial.
     */
    public static boolean isDeviceSupported(String address) {
        if (address == null) {
            return false;
        }
        try (android.database.Cursor cursor = context().getContentResolver().query(app.provider.ProviderUris.DEVICE_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                app.provider.DeviceBarState row = app.provider.DeviceBarState.from(cursor);
                if (address.equalsIgnoreCase(row.address)) {
                    return "earbud".equalsIgnoreCase(row.deviceType);
                }
            }
        } catch (RuntimeException e) {
            android.util.Log.e(TAG, "isDeviceSupported() : " + e);
        }
        return false;
    }
}
