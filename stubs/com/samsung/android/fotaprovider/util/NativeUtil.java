/*
 * Stand-in for the update provider's native key store (com.samsung.android.fotaprovider.util
 * .NativeUtil), whose library is not part of the app: it holds no keys, so every key and value is
 * empty and the sign-on requests go out without a valid signature.
 */
package com.samsung.android.fotaprovider.util;

public final class NativeUtil {
    private NativeUtil() {
    }

    /** Consumer key of the server time request. */
    public static String getTimeKey() {
        return "";
    }

    /** Consumer secret of the server time request. */
    public static String getTimeValue() {
        return "";
    }

    /** Consumer key of the device registration requests. */
    public static String getRegiKey() {
        return "";
    }

    /** Consumer secret of the device registration requests. */
    public static String getRegiValue() {
        return "";
    }

    /** Password of the update server's account. */
    public static String getOspServerValue() {
        return "";
    }
}
