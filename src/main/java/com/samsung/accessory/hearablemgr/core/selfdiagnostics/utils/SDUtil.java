/*
 * Self-diagnostics helpers that check whether the "com.samsung.android.voc" package is installed
 * and new enough, store a per-device touch-test flag in preferences, and post a bundle to the buds
 * message handler held by SDInstanceHolder.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logError;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithTag;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

public class SDUtil {

    /**
     * The version stays 0 when the package is missing or the lookup throws, so the range check
     * below fails and false is returned.
     */
    public static boolean isSamsungMemberAvailableVersion(Context context) {
        PackageInfo info = null;
        Long mVersion = 0L;

        try {
            info = context.getPackageManager().getPackageInfo("com.samsung.android.voc", PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            logMessageWithTag("SDUtil ", "getPackageVersionCode", "error occurred " + e.getMessage());
        }

        if (info != null) {
            // The int versionCode is widened to long before the range comparison.
            mVersion = (long) info.versionCode;
            logMessageWithTag("SDUtil ", "getPackageVersionCode", "version " + mVersion);
        }

        logMessageWithTag("SDUtil ", "isSamsungMemberAvailableVersion", "current version is " + mVersion);

        boolean isMembersAvailable = false;

        logMessageWithTag("SDUtil ", "isSamsungMemberAvailableVersion", "Members app non_shell version check");

        // Supported: 440015000 up to (not incl.) 1300000000, or 1400602000 and later
        if ((mVersion >= 440015000 && mVersion < 1300000000) || mVersion >= 1400602000) {
            isMembersAvailable = true;
        }

        logMessageWithTag("SDUtil ", "", "isSamsungMemberAvailableVersion: " + isMembersAvailable);

        return isMembersAvailable;
    }

    /**
     * A failed lookup, such as a missing package, is caught and reported as false instead of
     * thrown.
     */
    public static boolean isPackageInstalled(Context context) {
        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo("com.samsung.android.voc", PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            logMessageWithTag("SDUtil ", "isPackageInstalled", "error occurred " + e.getMessage());
        }

        logMessageWithTag("SDUtil ", "isPackageInstalled", "returning " + (info != null));

        return info != null;
    }

    /**
     * Stores false under the touch-test key scoped to the current device address.
     */
    public static void saveTouchTestRequestStateInPref() {
        String deviceId = DeviceUtils.getDeviceAddress();
        logMessageWithTag("SDUtil ", "saveTouchTestRequestStateInPref", "deviceId " + deviceId + " state false");

        Boolean state = false;

        AppUtils.putPreference("touch_test_request_state_pref_key", state, deviceId, false);
    }

    /**
     * Posts the bundle as message code 3002. The handler is null, and the message dropped with an
     * error log, until serviceBound is true in SDInstanceHolder.
     */
    public static void sendMessageToBudsHandler(Context context, Bundle bundle) {
        Handler handler = SDInstanceHolder.getInstance().getSDBudsMessageHandler(context.getApplicationContext());

        if (handler != null) {
            Message message = new Message();
            message.what = 3002;
            message.setData(bundle);
            handler.sendMessage(message);
        } else {
            logError("SDUtil ", "sendMessageToBudsHandler", "handler is null");
        }
    }
}
