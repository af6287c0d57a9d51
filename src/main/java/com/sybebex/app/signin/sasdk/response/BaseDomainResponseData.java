/*
 * Abstract base for response data carrying three server URLs. Subclasses supply
 * setupSpecificDomainUrlIfNeeded, and toString prints the raw parsed fields rather than the values
 * the getters return.
 */
package com.sybebex.app.signin.sasdk.response;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import config.ChipMeasure;

/**
 * Holds the three server URLs read through SerializedName keys. Each getter returns the matching
 * ChipMeasure value when it is non-empty, and this object's own field otherwise.
 */
public abstract class BaseDomainResponseData {

    @SerializedName("api_server_url")
    protected String mApiServerUrl;

    @SerializedName("auth_server_url")
    protected String mAuthServerUrl;

    @SerializedName("idm_server_url")
    protected String mIdmServerUrl;

    /**
     * Subclass hook taking a Context; nothing in this class calls it.
     */
    public abstract void setupSpecificDomainUrlIfNeeded(Context context);

    /**
     * Prints the fields directly, so a ChipMeasure value returned by a getter does not appear
     * here.
     */
    public String toString() {
        return "api_server_url : " + this.mApiServerUrl + ", auth_server_url : " + this.mAuthServerUrl + ", idm_server_url : " + this.mIdmServerUrl;
    }

    public String getApiServerUrl() {
        // Example: with ChipMeasure.apiServerUrl null or zero-length, isEmpty is true and the
        // parsed mApiServerUrl is returned; the other two getters work the same way.
        if (!TextUtils.isEmpty(ChipMeasure.apiServerUrl)) {
            return ChipMeasure.apiServerUrl;
        }
        return this.mApiServerUrl;
    }

    public String getAuthServerUrl() {
        if (!TextUtils.isEmpty(ChipMeasure.authServerUrl)) {
            return ChipMeasure.authServerUrl;
        }
        return this.mAuthServerUrl;
    }

    public String getIdmServerUrl() {
        if (!TextUtils.isEmpty(ChipMeasure.idmServerUrl)) {
            return ChipMeasure.idmServerUrl;
        }
        return this.mIdmServerUrl;
    }
}
