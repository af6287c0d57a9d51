package com.samsung.android.sdk.mobileservice.common.api;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;

/** Stands in for the mobile service SDK's base of an API bound to a session and its service names. */
public abstract class SeMobileServiceApi {
    protected final SeMobileServiceSession session;

    protected SeMobileServiceApi(SeMobileServiceSession session) {
        this.session = session;
    }

    public abstract String[] getServiceNames();
}
