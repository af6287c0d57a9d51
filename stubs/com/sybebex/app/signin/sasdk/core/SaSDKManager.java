package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

/**
 * Stands in for the account sign-in SDK. The account service is not available here, so the user
 * stays signed out: sign-in and sign-out answer at once with result "false" and the SDK's
 * "service unavailable" code, and no state comes back to decrypt.
 */
public final class SaSDKManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = 6;
    private static final SaSDKManager INSTANCE = new SaSDKManager();

    private SaSDKManager() {
    }

    public static SaSDKManager getInstance() {
        return INSTANCE;
    }

    public void signIn(Activity activity, Context context, ISaSDKResponse response, Bundle request) {
        fail(response);
    }

    public void signOut(Activity activity, Context context, ISaSDKResponse response, Bundle request) {
        fail(response);
    }

    /** No sign-in ran, so there is no state of ours to decrypt: null. */
    public String decrypt(String encrypted, String key) {
        return null;
    }

    private static void fail(ISaSDKResponse response) {
        Bundle result = new Bundle();
        result.putString("result", "false");
        result.putInt("code", ERROR_SERVICE_UNAVAILABLE);
        response.onResponseReceived(result);
    }
}
