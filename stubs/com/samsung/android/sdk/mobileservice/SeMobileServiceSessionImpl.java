package com.samsung.android.sdk.mobileservice;

import android.content.Context;

import java.util.Set;

/**
 * Stands in for the mobile service SDK's session. The account's mobile service is not on this
 * device (no account is signed in), so connecting (b) always reports failure to the callback with
 * the SDK's "service not available" code, and no API is supported (i).
 */
public class SeMobileServiceSessionImpl implements SeMobileServiceSession {
    public static final int ERROR_SERVICE_NOT_AVAILABLE = 2;
    public final Context context;
    public final Set<String> services;
    public final String appName;
    private final ConnectionResultCallback callback;
    private boolean connected;

    public SeMobileServiceSessionImpl(Context context, Set<String> services, String appName, ConnectionResultCallback callback) {
        this.context = context;
        this.services = services;
        this.appName = appName;
        this.callback = callback;
    }

    /** Connects. */
    public void b() {
        connected = false;
        if (callback != null) {
            callback.b(ERROR_SERVICE_NOT_AVAILABLE);
        }
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }

    /** Whether the requested services are supported on this connection. */
    public boolean i() {
        return connected;
    }
}
