package com.samsung.android.sdk.mobileservice.util;

import android.util.Log;

/**
 * Stands in for the mobile service SDK's log: b writes a debug line under the tag, d names an
 * object for a log line (its class and identity hash).
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static String d(Object object) {
        if (object == null) {
            return "null";
        }
        return object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }
}
