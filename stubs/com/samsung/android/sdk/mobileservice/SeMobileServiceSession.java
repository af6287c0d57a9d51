package com.samsung.android.sdk.mobileservice;

/** Stands in for the mobile service SDK's session: its connection result callback. */
public interface SeMobileServiceSession {
    /** a(): connected; b(code): the connection failed with that code. */
    interface ConnectionResultCallback {
        void a();

        void b(int errorCode);
    }
}
