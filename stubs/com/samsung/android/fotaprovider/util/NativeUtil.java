package com.samsung.android.fotaprovider.util;

/**
 * Stands in for the update provider's native library, which holds the keys and secrets the app
 * signs its update server requests with (the time and registration OAuth keys, the device
 * management server's password). The library is the maker's and is not in the app: the stand-in
 * holds no keys, so every value is empty and the servers refuse the requests.
 */
public final class NativeUtil {
    private NativeUtil() {
    }

    /** The consumer key of the server time request: none here. */
    public static String getTimeKey() {
        return "";
    }

    /** The consumer secret of the server time request: none here. */
    public static String getTimeValue() {
        return "";
    }

    /** The consumer key of the registration request: none here. */
    public static String getRegiKey() {
        return "";
    }

    /** The consumer secret of the registration request: none here. */
    public static String getRegiValue() {
        return "";
    }

    /** The device management server's password for the second server profile: none here. */
    public static String getOspServerValue() {
        return "";
    }
}
