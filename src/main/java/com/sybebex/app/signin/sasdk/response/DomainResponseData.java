package com.sybebex.app.signin.sasdk.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The server URLs of a sign-in domain answer. A URL the answer left out is taken from the ones
 * the account data stored earlier.
 */
public final class DomainResponseData extends BaseDomainResponseData {
    @Override
    public void setupSpecificDomainUrlIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("samsung_account_prefs", 0);
        if (TextUtils.isEmpty(this.mApiServerUrl)) {
            this.mApiServerUrl = prefs.getString("api_server_url", "");
        }
        if (TextUtils.isEmpty(this.mAuthServerUrl)) {
            this.mAuthServerUrl = prefs.getString("auth_server_url", "");
        }
        if (TextUtils.isEmpty(this.mIdmServerUrl)) {
            this.mIdmServerUrl = prefs.getString("idm_server_url", "");
        }
    }
}
