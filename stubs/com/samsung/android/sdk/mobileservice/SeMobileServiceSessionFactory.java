package com.samsung.android.sdk.mobileservice;

import android.content.Context;

import java.util.HashSet;

/**
 * Stands in for the mobile service SDK's session factory: it holds what a session is built from,
 * the context (a), the names of the services asked for (b) and the connection callback (c).
 */
public class SeMobileServiceSessionFactory {
    public final Context a;
    public final HashSet<String> b = new HashSet<>();
    public final SeMobileServiceSession.ConnectionResultCallback c;

    public SeMobileServiceSessionFactory(Context context, SeMobileServiceSession.ConnectionResultCallback callback) {
        this.a = context;
        this.c = callback;
    }
}
