/*
 * Keeps a process-wide cache of battery readings keyed by device address and drives the request
 * and response cycle that fills it. getBatteryLevel2 serves a cached reading while it is under 30
 * seconds old; otherwise it returns null and broadcasts a request to the device's plugin package,
 * at most once per 3 seconds per address. The reply is handled by updateBatteryLevel2, which
 * parses the payload by device type, replaces the cached reading and broadcasts an update so
 * callers can ask again. Both maps are keyed by the address upper-cased in the default locale, so
 * differently cased addresses share an entry.
 */
package plugin.battery;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.selloff.DeviceUtils;

import logging.AppLog;

import piano.AddressUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryPluginInterface {
    /**
     * Holds only the latest reading per address. Each update replaces the whole entry, so fields
     * missing from a new payload become null rather than keeping their old values.
     */
    public static final HashMap<String, BatteryInfo> batteryInfoMap = new HashMap<>();
    /**
     * Records when a request was last sent successfully for each address; failed sends are not
     * recorded, so the next call tries again at once.
     */
    public static final HashMap<String, Long> lastRequestTimes = new HashMap<>();

    public static final BatteryInfo getBatteryLevel2(String address) {
        BatteryInfo batteryInfo;
        Intrinsics.checkNotNullParameter(address, "address");
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, BatteryInfo> infoMap = batteryInfoMap;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String key = address.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
        BatteryInfo cachedInfo = infoMap.get(key);
        // Cached values older than 30 seconds are treated as missing
        if (cachedInfo == null || cachedInfo.timestamp + 30000 >= currentTimeMillis) {
            batteryInfo = cachedInfo;
        } else {
            batteryInfo = null;
        }
        // A stale or missing reading returns null to the caller even when a request is sent,
        // because the reply arrives later through updateBatteryLevel2.
        if (batteryInfo == null) {
            HashMap<String, Long> requestTimes = lastRequestTimes;
            Locale requestLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(requestLocale, "getDefault(...)");
            String requestKey = address.toUpperCase(requestLocale);
            Intrinsics.checkNotNullExpressionValue(requestKey, "toUpperCase(...)");
            Long lastRequest = requestTimes.get(requestKey);
            // A new request is sent at most every 3 seconds
            if (lastRequest == null || lastRequest.longValue() + 3000 < currentTimeMillis) {
                try {
                    AppLog.log("Piano_PluginInterface", "requestBatteryLevel(" + AddressUtil.formatAddress(address) + ")");
                    String packageName = Application.settingsManager.getDevice(address).packageName;
                    if (!TextUtils.isEmpty(packageName)) {
                        Intent intent = new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST");
                        intent.setPackage(packageName);
                        intent.putExtra("device_address", address);
                        intent.putExtra("request_action", "action_battery_level");
                        intent.putExtra("request_package_name", Application.instance.getPackageName());
                        intent.putExtra("extended_data", "extended_data");
                        Application.instance.sendBroadcast(intent);
                        // The time is stored after the broadcast and only on this success path.
                        requestTimes.put(requestKey, Long.valueOf(System.currentTimeMillis()));
                    } else {
                        throw new Exception("packageName == null");
                    }
                } catch (Throwable throwable) {
                    // Any failure, including the empty-package exception thrown above, is logged,
                    // and the method still returns null without recording a request time.
                    Log.e("Piano_PluginInterface", "requestBatteryLevel(" + AddressUtil.formatAddress(address) + ") : Exception : " + throwable);
                }
            }
        }
        AppLog.log("Piano_PluginInterface", "getBatteryLevel(" + AddressUtil.formatAddress(address) + ") : result=" + batteryInfo);
        return batteryInfo;
    }

    /**
     * Returns null when the key is absent or its value cannot be read as an int, which lets each
     * battery field be optional.
     */
    public static Integer getOptionalInt(JSONObject jsonObject, String name) {
        try {
            return Integer.valueOf(jsonObject.getInt(name));
        } catch (JSONException ignored) {
            return null;
        }
    }

    public static final void updateBatteryLevel2(String address, String type, String data, String extraData) {
        // This check runs before the try, so a null extraData throws to the caller, while every
        // later failure is caught and logged.
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        try {
            AppLog.log("Piano_PluginInterface", "updateBatteryLevel(" + AddressUtil.formatAddress(address) + ") : type=" + type + ", data=" + data);
            Integer total;
            Integer left = null;
            Integer right = null;
            Integer cradle = null;
            Integer chargingState = null;
            Integer remainingTime = null;
            int hashCode = type.hashCode();
            // Earbud and ring payloads are JSON objects in data; each field is optional and reads
            // as null when missing.
            if (hashCode == -1310347429 && type.equals("earbud")) {
                JSONObject jsonObject = new JSONObject(data);
                total = getOptionalInt(jsonObject, "totalBatteryLevel");
                left = getOptionalInt(jsonObject, "leftBatteryLevel");
                right = getOptionalInt(jsonObject, "rightBatteryLevel");
                cradle = getOptionalInt(jsonObject, "cradleBatteryLevel");
            } else if (hashCode == 3500592 && type.equals("ring")) {
                JSONObject jsonObject = new JSONObject(data);
                total = getOptionalInt(jsonObject, "totalBatteryLevel");
                cradle = getOptionalInt(jsonObject, "cradleBatteryLevel");
            } else if ((hashCode == 3016245 && type.equals("band")) || (hashCode == 112903375 && type.equals("watch"))) {
                // A level of -1 means the details are sent in the extra data
                if (Integer.parseInt(data) != -1) {
                    total = Integer.valueOf(data);
                } else {
                    JSONObject jsonObject = new JSONObject(extraData);
                    total = getOptionalInt(jsonObject, "totalBatteryLevel");
                    chargingState = getOptionalInt(jsonObject, "chargingState");
                    remainingTime = getOptionalInt(jsonObject, "remainingTime");
                }
            } else {
                // Any other type treats data as a plain integer level and leaves the other fields
                // null.
                total = Integer.valueOf(data);
            }
            HashMap<String, BatteryInfo> infoMap = batteryInfoMap;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String key = address.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
            // The reading is stored before the broadcast, so receivers of the update find it
            // already in the cache; its timestamp starts the 30-second freshness window.
            infoMap.put(key, new BatteryInfo(type, total, left, right, cradle, chargingState, remainingTime));
            Intent intent = new Intent("com.samsung.accessory.obsato.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
            intent.putExtra("device_address", address);
            DeviceUtils.sendBroadcast(Application.instance, intent);
        } catch (Throwable throwable) {
            Log.e("Piano_PluginInterface", "updateBatteryLevel(" + AddressUtil.formatAddress(address) + ") : Exception : " + throwable);
        }
    }
}
