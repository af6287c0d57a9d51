/*
 * Holds two fixed sets of three update message ids from StringRes, one worded for phones and one
 * for tablets, and picks one of them as current when the class is first loaded. Callers read the
 * messages through current's getters.
 */
package strings;

import app.selloff.DeviceUtils;

import torritix.resources.StringRes;

/**
 * The update messages that name the host device, in its phone or tablet wording; current is the
 * set for this device.
 */
public final class StringConfig {
    public static final StringConfig PHONE = new StringConfig(
            StringRes.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE,
            StringRes.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_PHONE,
            StringRes.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE);
    public static final StringConfig TABLET = new StringConfig(
            StringRes.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_TABLET,
            StringRes.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_TABLET,
            StringRes.STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_TABLET);
    /**
     * Chosen once, at class initialisation, so a later change in what DeviceUtils.isTablet reports
     * is not followed.
     */
    public static final StringConfig current = DeviceUtils.isTablet() ? TABLET : PHONE;

    private final int lowMemoryMessage;
    private final int retryViaWifiMessage;
    private final int networkDisconnectedMessage;

    /**
     * Private, so PHONE and TABLET are the only instances; each getter returns the id passed here
     * unchanged.
     */
    private StringConfig(int lowMemoryMessage, int retryViaWifiMessage, int networkDisconnectedMessage) {
        this.lowMemoryMessage = lowMemoryMessage;
        this.retryViaWifiMessage = retryViaWifiMessage;
        this.networkDisconnectedMessage = networkDisconnectedMessage;
    }

    public int getLowMemoryMessage() {
        return lowMemoryMessage;
    }

    public int getRetryViaWifiMessage() {
        return retryViaWifiMessage;
    }

    public int getNetworkDisconnectedMessage() {
        return networkDisconnectedMessage;
    }
}
