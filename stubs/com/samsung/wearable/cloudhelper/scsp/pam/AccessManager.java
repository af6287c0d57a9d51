package com.samsung.wearable.cloudhelper.scsp.pam;

import android.content.Context;
import android.os.Bundle;

import com.samsung.scsp.framework.core.ScspException;

/**
 * Stands in for the cloud access manager: keeps the app id and options given at start-up and the
 * cloud server address. That address is a setting, the system property {@code scsp.server.url};
 * when it is not set the cloud is not reached at all.
 */
public final class AccessManager {
    private static volatile String appId;
    private static volatile Bundle options = new Bundle();

    private AccessManager() {
    }

    public static void initialize(Context context, String appId, Bundle options) throws ScspException {
        if (appId == null || appId.isEmpty()) {
            throw new ScspException(40000001, "appId is empty.");
        }
        AccessManager.appId = appId;
        AccessManager.options = options;
    }

    public static String getAppId() {
        return appId;
    }

    /** The cloud server base URL, or throws when none is set (no network then). */
    public static String getServerUrl() throws ScspException {
        String url = System.getProperty("scsp.server.url");
        if (url == null || url.isEmpty()) {
            throw new ScspException(80300002, "Network is not allowed.");
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
