package app.elsanor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Shared helpers of the account, analytics and widget code: composable lambdas keyed for
 * recomposition, random request states, Base64 text, a version-change check, foreground service
 * starts and the developer-build check of configuration errors.
 */
public final class PianoHelper {

    static final String TAG = "Piano_PianoHelper";
    static final String PREFS = "piano_helper";
    private static final char[] STATE_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PianoHelper() {
    }

    // ---------------------------------------------------------------- find-my state of the buds

    /**
     * The connected earbuds' state as the find-my reports send it: a side counts as connected
     * while the link is up and that side reports a battery level (the rule of the find-my request
     * handler), and its status and the last disconnect reason come from the core service.
     */
    public static boolean isPianoSupported() {
        return com.samsung.accessory.obsato.Application.coreService.isConnected();
    }

    public static boolean isDeviceReady() {
        return isPianoSupported() && getLeftBattery() > 0;
    }

    public static boolean isSecondaryConnected() {
        return isPianoSupported() && getRightBattery() > 0;
    }

    public static int getLeftBattery() {
        return com.samsung.accessory.obsato.Application.coreService.earbudsState.leftBattery;
    }

    public static int getRightBattery() {
        return com.samsung.accessory.obsato.Application.coreService.earbudsState.rightBattery;
    }

    public static String getLeftSerialNumber() {
        return com.samsung.accessory.obsato.Application.coreService.earBudsInfo.serialNumberLeft;
    }

    public static String getRightSerialNumber() {
        return com.samsung.accessory.obsato.Application.coreService.earBudsInfo.serialNumberRight;
    }

    public static int getLeftStatus() {
        return com.samsung.accessory.obsato.Application.coreService.deviceInfo.leftStatus;
    }

    public static int getRightStatus() {
        return com.samsung.accessory.obsato.Application.coreService.deviceInfo.rightStatus;
    }

    /** Why the last connection ended, sent as the reports' reasonCode. */
    public static int getSpecialFlag() {
        return com.samsung.accessory.obsato.Application.coreService.deviceInfo.disconnectedReason;
    }

    /** The find-my requests the earbuds answer (see the request handler in app.fmm.FmmRequestTask). */
    public static com.google.gson.JsonArray buildFeatureList() {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String operation : new String[]{"RING", "MUTE-L", "MUTE-R", "GET_DEVICE_INFO", "SET_DEVICE_INFO", "CONNECTIONCHECK"}) {
            list.add(operation);
        }
        return list;
    }

    // ---------------------------------------------------------------- device dashboard

    /** The dashboard's requests to the app that manages a device, guarded by this permission. */
    static final String DASHBOARD_PERMISSION = "com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION";

    /** Asks the app that manages deviceId to connect it (its ExternalRequestReceiver). */
    public static void sendConnectRequest(String deviceId) {
        sendDashboardBroadcast2(com.samsung.accessory.obsato.Application.instance, deviceId,
                "com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST", DASHBOARD_PERMISSION);
    }

    /**
     * Sends a dashboard request for deviceId ("device_address") to the app the device registry
     * names as its manager, or to every app holding permission when the registry does not know it.
     */
    public static void sendDashboardBroadcast2(Context context, String deviceId, String action, String permission) {
        Intent intent = new Intent(action);
        intent.putExtra("device_address", deviceId);
        database.DeviceFilter registry = com.samsung.accessory.obsato.Application.settingsManager;
        app.provider.DeviceBarState row = registry == null ? null : registry.getDevice(deviceId);
        if (row != null && row.packageName != null && !row.packageName.isEmpty()) {
            intent.setPackage(row.packageName);
        }
        Log.i(TAG, "sendDashboardBroadcast() : " + action);
        context.sendBroadcast(intent, permission);
    }

    /**
     * The dashboard last read has no device_order column (an older provider): its rows keep the
     * old order, by pairing time (see app.dashboard.DeviceRecord).
     */
    public static volatile boolean isOldSort;

    /** The dashboard rows (device info provider) of deviceId; empty when there are none. */
    public static java.util.ArrayList<app.dashboard.DeviceRecord> getDevicesById(Context context, String deviceId) {
        java.util.ArrayList<app.dashboard.DeviceRecord> records = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = context.getContentResolver().query(app.dashboard.DashboardProvider.TABLE_URI,
                null, "device_id = ?", new String[]{deviceId}, null)) {
            if (cursor != null) {
                isOldSort = cursor.getColumnIndex("device_order") < 0;
            }
            while (cursor != null && cursor.moveToNext()) {
                records.add(new app.dashboard.DeviceRecord(cursor));
            }
        } catch (Throwable e) {
            Log.e(TAG, "getDevicesById() : " + e);
        }
        return records;
    }

    /**
     * Writes values into the dashboard rows (device info provider) of deviceId; caller names the
     * step in the log. Returns the number of rows changed, 0 when the write failed.
     */
    public static int updateDevice(Context context, String deviceId, android.content.ContentValues values, String caller) {
        try {
            int count = context.getContentResolver().update(app.dashboard.DashboardProvider.TABLE_URI,
                    values, "device_id = ?", new String[]{deviceId});
            Log.i(TAG, caller + " : updated " + count);
            return count;
        } catch (Throwable e) {
            Log.e(TAG, caller + " : " + e);
            return 0;
        }
    }

    /** The connection state the dashboard holds for deviceId (2 connected), 0 when it has none. */
    public static int getConnectionState(Context context, String deviceId) {
        java.util.ArrayList<app.dashboard.DeviceRecord> records = getDevicesById(context, deviceId);
        return records.isEmpty() ? 0 : records.get(0).connectionStatus;
    }

    /** The package is installed and enabled. */
    public static boolean isPackageAvailable(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package takes dashboard requests (it holds the dashboard permission). */
    public static boolean hasDashboardPermission(Context context, String packageName) {
        return packageName != null
                && context.getPackageManager().checkPermission(DASHBOARD_PERMISSION, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    /** Without a device registry, the dashboard's one row: the earbuds this app manages. */
    public static app.dashboard.DeviceRecord getSingleDevice() {
        accessory.core.CoreService2 service = com.samsung.accessory.obsato.Application.coreService;
        String address = app.selloff.DeviceUtils.getDeviceAddress();
        database.DeviceFilter registry = com.samsung.accessory.obsato.Application.settingsManager;
        String name = registry == null ? null : registry.getDeviceName(address);
        int state = service != null && service.isConnected() ? 2 : 0;
        app.dashboard.DeviceRecord record = new app.dashboard.DeviceRecord(state, name, name, address);
        record.packageName = com.samsung.accessory.obsato.Application.instance.getPackageName();
        return record;
    }

    // ---------------------------------------------------------------- account and devices

    /**
     * The account is signed in: an access token is stored in the account preferences (the ones
     * common.AccountHelper reads).
     */
    public static boolean isSignedIn2(Context context) {
        String token = context.getSharedPreferences("samsung_account_prefs", 0).getString("access_token", "");
        return token != null && !token.isEmpty();
    }

    /**
     * The settings' account row shows the plain account label as its sub text while no account is
     * signed in; signed in, it shows the profile's texts instead.
     */
    public static boolean shouldShowAccountSubText(Context context) {
        return !isSignedIn2(context);
    }

    /** The name the mobile service session is opened under: this app's package name. */
    public static String getSessionAppName(android.app.Application application) {
        return application.getPackageName();
    }

    /** The login id (the account's user name) stored at sign-in; "" while not signed in. */
    public static String getLoginId(Context context) {
        return context.getSharedPreferences("samsung_account_prefs", 0).getString("loginId", "");
    }

    /** Opens the system's account settings, showing the accounts of the maker's account app. */
    public static Intent createAccountSettingsIntent() {
        Intent intent = new Intent(android.provider.Settings.ACTION_SYNC_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.osp.app.signin"});
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The client id the account service knows this app by (see piano.ClientIdProvider). */
    public static String getClientId2(Context context) {
        return piano.ClientIdProvider.getClientId(context);
    }

    /** Glance's fillMaxSize, for the widget code that names it here. */
    public static androidx.glance.GlanceModifier fillMaxSize(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
    }

    /**
     * The earbuds this app manages, oldest pairing first, as the launch splash shows them one dot
     * each: the device registry's rows of this package (read from the registry provider, as
     * database.DeviceFilter reads it). The earbuds at address are always among them, even before
     * the registry holds them.
     */
    public static java.util.ArrayList<app.dashboard.DeviceRecord> getDeviceList(Context context, String address) {
        java.util.ArrayList<app.dashboard.DeviceRecord> records = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = context.getContentResolver().query(app.provider.ProviderUris.DEVICE_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                app.provider.DeviceBarState row = app.provider.DeviceBarState.from(cursor);
                app.dashboard.DeviceRecord record = new app.dashboard.DeviceRecord(row);
                if (context.getPackageName().equals(row.filterKey) && !records.contains(record)) {
                    records.add(record);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "getDeviceList() : " + e);
        }
        records.sort(new app.dashboard.TimestampComparator(0));
        if (address != null && !address.isEmpty() && indexOfDevice(address, records) < 0) {
            records.add(new app.dashboard.DeviceRecord(0, null, null, address));
        }
        Log.i(TAG, "getDeviceList() : size = " + records.size());
        return records;
    }

    /** The position of the earbuds at address in a list of DeviceRecord, letter case aside, or -1. */
    public static int indexOfDevice(String address, java.util.ArrayList list) {
        if (address == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            app.dashboard.DeviceRecord record = (app.dashboard.DeviceRecord) list.get(i);
            if (address.equalsIgnoreCase(record.deviceId)) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- composable lambdas

    /** A tracked composable lambda, remembered in the composition under key. */
    public static ComposableLambda rememberComposableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** A composable lambda made outside any composition. */
    public static ComposableLambda composableLambdaInstance(int key, Object block, boolean tracked) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    // ---------------------------------------------------------------- text

    /** A random state (or code verifier) of that length from the URL-safe characters. */
    public static String generateRandomState(Integer length) {
        char[] out = new char[length];
        for (int i = 0; i < out.length; i++) {
            out[i] = STATE_CHARS[RANDOM.nextInt(STATE_CHARS.length)];
        }
        return new String(out);
    }

    /**
     * The map as one log field of the analytics format: its entries joined by the depth's entry
     * separator, each key and value by its pair separator. Depth 1 is a log's own fields
     * (U+0002, U+0003); a field nested in one of them, like the custom dimensions, is depth 2
     * (U+0004, U+0005), and so on.
     */
    public static String buildQueryString(java.util.Map<?, ?> map, int depth) {
        char entrySeparator = (char) (2 * depth);
        char pairSeparator = (char) (2 * depth + 1);
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(entrySeparator);
            }
            sb.append(entry.getKey()).append(pairSeparator).append(entry.getValue());
        }
        return sb.toString();
    }

    /** The UTF-8 text in Base64 with the android.util.Base64 flags. */
    public static String encode(String text, int flags) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }

    // ---------------------------------------------------------------- checks

    /**
     * A configuration error: developer builds stop at it, user builds log it and go on.
     */
    public static void requireUserBuild(String message) {
        if (!"user".equals(Build.TYPE)) {
            throw new IllegalArgumentException(message);
        }
        Log.e(TAG, message);
    }

    /**
     * Whether the app version differs from the one stored under key; the current one is stored.
     */
    public static boolean hasVersionChanged(Context context, String key) {
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(key, null);
        boolean changed = current == null ? stored != null : !current.equals(stored);
        if (changed) {
            prefs.edit().putString(key, current).apply();
        }
        return changed;
    }

    /** Hands on to ForegroundServiceCompat.startCompat, which survives the platform's refusal. */
    public static void startForegroundService(Context context, Intent intent) {
        fgservice.ForegroundServiceCompat.startCompat(context, intent);
    }

    // ---------------------------------------------------------------- LE audio

    /**
     * The devices the LE audio profile has connected; empty below API 33, before the profile
     * proxy arrives (ConnectionStateStore.leAudioProfile) or when the query fails.
     */
    public static java.util.List<android.bluetooth.BluetoothDevice> getConnectedLeAudioDevices() {
        if (Build.VERSION.SDK_INT < 33) {
            return new java.util.ArrayList<>();
        }
        synchronized (device.ConnectionStateStore.lock) {
            android.bluetooth.BluetoothLeAudio profile = device.ConnectionStateStore.leAudioProfile;
            try {
                return profile == null ? new java.util.ArrayList<>() : profile.getConnectedDevices();
            } catch (Throwable e) {
                Log.e(TAG, "getConnectedLeAudioDevices() : Exception : " + e);
                return new java.util.ArrayList<>();
            }
        }
    }

    /**
     * The other earbud of bluetoothDevice's LE audio group: a bonded device with the same group id, or null
     * when it has no group, nothing else is bonded in it, or the profile is not there.
     */
    public static android.bluetooth.BluetoothDevice getPairedLeAudioDevice(android.bluetooth.BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null || Build.VERSION.SDK_INT < 33) {
            return null;
        }
        synchronized (device.ConnectionStateStore.lock) {
            android.bluetooth.BluetoothLeAudio profile = device.ConnectionStateStore.leAudioProfile;
            android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            if (profile == null || adapter == null) {
                return null;
            }
            try {
                int groupId = profile.getGroupId(bluetoothDevice);
                if (groupId == android.bluetooth.BluetoothLeAudio.GROUP_ID_INVALID) {
                    return null;
                }
                for (android.bluetooth.BluetoothDevice other : adapter.getBondedDevices()) {
                    if (!other.equals(bluetoothDevice) && profile.getGroupId(other) == groupId) {
                        return other;
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, "getPairedLeAudioDevice() : Exception : " + e);
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- device registry

    /** The app's own registry of devices, beside the wearable manager's (ProviderUris). */
    public static final android.net.Uri OWN_DEVICE_URI = android.net.Uri.parse(
            "content://com.samsung.accessory.obsato.framework.appregistry.BaseContentProvider.provider/Device");

    /**
     * Copies the earbuds' row of the wearable manager's registry (the old provider) into the app's
     * own registry: the row of that address is updated, or added when there is none.
     */
    public static void copyFromOldProvider(Context context, app.provider.DeviceBarState row) {
        if (context == null || row == null || row.address == null) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("bt_id", row.address);
        values.put("device_name", row.deviceName);
        values.put("model_name", row.modelName);
        values.put("package_name", row.packageName);
        values.put("last_launch", row.lastLaunch);
        values.put("connected", row.connected);
        values.put("type", row.type);
        values.put("profile", row.profile);
        values.put("device_id", row.deviceId);
        values.put("alias_name", row.aliasName);
        values.put("device_fixed_name", row.fixedName);
        values.put("device_type", row.deviceType);
        values.put("plugin_name", row.pluginName);
        values.put("model_id", row.modelId);
        try {
            android.content.ContentResolver resolver = context.getContentResolver();
            int count = resolver.update(OWN_DEVICE_URI, values, "bt_id = ?", new String[]{row.address});
            if (count == 0) {
                resolver.insert(OWN_DEVICE_URI, values);
            }
            Log.i(TAG, "copyFromOldProvider() : " + (count == 0 ? "inserted" : "updated"));
        } catch (Throwable e) {
            Log.e(TAG, "copyFromOldProvider() : Exception : " + e);
        }
    }

    // ---------------------------------------------------------------- find my earbuds settings

    /** The earbuds are in lost mode, as their status reports it. */
    public static boolean isLostDeviceEnabled() {
        accessory.core.CoreService2 service = com.samsung.accessory.obsato.Application.coreService;
        return service != null && service.earBudsInfo.fmmState;
    }

    /** Offline finding is on for a bud in the find configuration the earbuds reported ("Y"). */
    public static boolean isOfflineFindingEnabled() {
        fmm.FmmConfig config = fmm.FmmConfig.load();
        return "Y".equals(config.leftFlag) || "Y".equals(config.rightFlag);
    }
}
