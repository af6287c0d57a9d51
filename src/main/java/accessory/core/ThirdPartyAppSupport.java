/*
 * Sends broadcast replies to third-party apps about battery levels, wearing state and simple
 * get/set results. The constructor creates a PianoActionReceiver bound to this object and
 * registers it, so requests arrive through that receiver and answers leave through the send
 * methods. Each reply carries the caller's request id, and an error string takes the place of the
 * data extras.
 */
package accessory.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.CommonUtil;
import earbud.info.EarBudsBatteryInfo;

/**
 * Answers requests of third-party applications via broadcast intents.
 */
public final class ThirdPartyAppSupport {
    /**
     * May be null; the two methods that use it then send nothing.
     */
    public final Context context;
    public final PianoActionReceiver receiver;

    public final String TAG = "Piano_ThirdPartyAppSupport";

    /**
     * Used as recipients only when sendStatusLrWearing gets no package of its own.
     */
    public final String TARGET_PACKAGE[] = new String[]{
            "com.galaxy.wearable.buds",
            "com.srbr.budscontroller"
    };

    public final String KEY_PACKAGE_NAME = "package_name";
    public final String KEY_REQUEST_ID = "request_id";

    public final String KEY_NOISE_CANCELING = "noise_canceling";
    public final String KEY_WEARING_LEFT = "wearing_left";
    public final String KEY_WEARING_RIGHT = "wearing_right";

    public final String KEY_BATTERY_LEFT = "battery_left";
    public final String KEY_BATTERY_RIGHT = "battery_right";
    public final String KEY_BATTERY_CASE = "battery_case";

    public final String KEY_ANC_LEVEL = "anc_level";
    public final String KEY_VOICE_DETECTED = "voice_detected";

    public final String KEY_ERROR = "error";

    public final String ACTION_STATUS_LR_WEARING = "com.samsung.accessory.pianomgr.ACTION_STATUS_LR_WEARING";
    public final String ACTION_BATTERY_INFORMATION = "com.samsung.accessory.pianomgr.ACTION_BATTERY_INFORMATION";

    public final String ACTION_GET_ANC_STATUS = "com.samsung.accessory.pianomgr.ACTION_GET_ANC_STATUS";
    public final String ACTION_SET_ANC_STATUS = "com.samsung.accessory.pianomgr.ACTION_SET_ANC_STATUS";

    public final String ACTION_GET_ANC_LEVEL = "com.samsung.accessory.pianomgr.ACTION_GET_ANC_LEVEL";
    public final String ACTION_SET_ANC_LEVEL = "com.samsung.accessory.pianomgr.ACTION_SET_ANC_LEVEL";

    public final String ACTION_GET_VOICE_DETECTED = "com.samsung.accessory.pianomgr.ACTION_GET_VOICE_DETECTED";
    public final String ACTION_SET_VOICE_DETECTED = "com.samsung.accessory.pianomgr.ACTION_SET_VOICE_DETECTED";

    /**
     * Public and starts empty. sendBatteryInfo and sendSimpleResponse address their broadcast to
     * whatever it holds when they are called.
     */
    public String targetPackage = "";

    public ThirdPartyAppSupport(Context context) {
        this.context = context;

        // The receiver is built with this object before it is registered, so it can call the send
        // methods as soon as a request arrives.
        receiver = new PianoActionReceiver(3, this);

        CommonUtil.registerReceiverSafely(context, receiver, 2);
    }

    /**
     * With an error, only the request id and error are sent. Otherwise the three battery levels
     * are sent, and a null info stores null under all three keys.
     */
    public final void sendBatteryInfo(EarBudsBatteryInfo info, int requestId, String error) {
        String TAG = this.TAG;
        Log.i(TAG, "sendBatteryInfor");

        Intent intent = new Intent(ACTION_BATTERY_INFORMATION);
        intent.setPackage(targetPackage);

        String str = KEY_REQUEST_ID;
        intent.putExtra(str, requestId);

        if (error != null) {
            str = KEY_ERROR;
            intent.putExtra(str, error);
        } else {
            Integer localInteger = info != null ? Integer.valueOf(info.leftBattery) : null;
            str = KEY_BATTERY_LEFT;
            intent.putExtra(str, localInteger);

            localInteger = info != null ? Integer.valueOf(info.rightBattery) : null;
            str = KEY_BATTERY_RIGHT;
            intent.putExtra(str, localInteger);

            localInteger = info != null ? Integer.valueOf(info.caseBattery) : null;
            str = KEY_BATTERY_CASE;
            intent.putExtra(str, localInteger);
        }
        Context context = this.context;
        if (context != null) {
            context.sendBroadcast(intent);
            return;
        }
        return;
    }

    /**
     * Generic reply for get/set actions: the caller names the action and the extra key that the
     * result goes under. The result is left out when error is non-null.
     */
    public final void sendSimpleResponse(int requestId, String error, String action, String extra, Integer result) {
        String msg = "sendSimpleResponse " + requestId + " , " + error + ", " + action + " , " + result;
        Log.i(TAG, msg);

        Intent intent = new Intent(action);
        String str = targetPackage;
        intent.setPackage(str);

        str = ThirdPartyAppSupport.this.KEY_REQUEST_ID;
        intent.putExtra(str, requestId);

        if (error != null) {
            str = ThirdPartyAppSupport.this.KEY_ERROR;
            intent.putExtra(str, error);
        } else {
            str = extra;
            intent.putExtra(str, result);
        }

        Context localContext = ThirdPartyAppSupport.this.context;
        if (localContext != null) {
            localContext.sendBroadcast(intent);
            return;
        }
        return;
    }

    /**
     * Uses its context and targetPackage parameters, not the fields. A null info sends "Not ready"
     * even when an error is given, and an error takes precedence over the wearing flags.
     */
    public final void sendStatusLrWearing(Context context, String targetPackage, EarBudsBatteryInfo info, int requestId, String error) {
        String TAG = ThirdPartyAppSupport.this.TAG;
        Log.i(TAG, "sendStatusLRWearing");

        Intent intent = new Intent(ACTION_STATUS_LR_WEARING);
        String str1 = KEY_WEARING_RIGHT;
        String str2 = KEY_WEARING_LEFT;
        String str3 = KEY_REQUEST_ID;
        String str4 = KEY_ERROR;

        // A non-empty package gets a single broadcast. A null or empty one falls through to the
        // loop, which sends one broadcast for each entry in TARGET_PACKAGE.
        if (targetPackage != null && !targetPackage.isEmpty()) {
            intent.setPackage(targetPackage);

            intent.putExtra(str3, requestId);
            if (info == null) {
                intent.putExtra(str4, "Not ready");
            } else if (error != null) {
                intent.putExtra(str4, error);
            } else {
                intent.putExtra(str2, info.wearingLeft);
                intent.putExtra(str1, info.wearingRight);
            }
            context.sendBroadcast(intent);
            return;
        }

        // The same intent is reused for each package; each pass sets the package and puts the same
        // keys again, so every recipient gets the same extras.
        for (String s : TARGET_PACKAGE) {
            intent.setPackage(s);

            intent.putExtra(str3, requestId);
            if (info == null) {
                intent.putExtra(str4, "Not ready");
            } else if (error != null) {
                intent.putExtra(str4, error);
            } else {
                intent.putExtra(str2, info.wearingLeft);
                intent.putExtra(str1, info.wearingRight);
            }
            context.sendBroadcast(intent);
        }
        return;
    }
}
