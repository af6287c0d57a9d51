/*
 * Gson response model for the entry point: nine String fields with read-only getters, and a
 * toString that writes all of them.
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled through their SerializedName keys and are never set in this class. Every value
 * stays a String, including pbeKySpcIters, so callers must parse numbers themselves. A key absent
 * from the response leaves its getter returning null.
 */
public class EntryPointResponseData {

    @SerializedName("acsChnl")
    private String mAcsChnl;

    @SerializedName("changePasswordURI")
    private String mChangePasswordURI;

    @SerializedName("chkDoNum")
    private String mChkDoNum;

    @SerializedName("confirmPasswordURI")
    private String mConfirmPasswordURI;

    @SerializedName("pbeKySpcIters")
    private String mPbeKySpcIters;

    @SerializedName("pkiPublicKey")
    private String mPkiPublicKey;

    @SerializedName("signInURI")
    private String mSignInURI;

    @SerializedName("signOutURI")
    private String mSignOutURI;

    @SerializedName("signUpURI")
    private String mSignUpURI;

    public String getAcsChnl() {
        return this.mAcsChnl;
    }

    public String getChangePasswordURI() {
        return this.mChangePasswordURI;
    }

    public String getChkDoNum() {
        return this.mChkDoNum;
    }

    public String getConfirmPasswordURI() {
        return this.mConfirmPasswordURI;
    }

    public String getPbeKySpcIters() {
        return this.mPbeKySpcIters;
    }

    public String getPkiPublicKey() {
        return this.mPkiPublicKey;
    }

    public String getSignInURI() {
        return this.mSignInURI;
    }

    public String getSignOutURI() {
        return this.mSignOutURI;
    }

    public String getSignUpURI() {
        return this.mSignUpURI;
    }

    /**
     * Prints all nine fields, pkiPublicKey included, in an order different from the declarations;
     * a field whose key was absent prints as "null".
     */
    public String toString() {
        return "signOutURI : " + this.mSignOutURI + " chkDoNum : " + this.mChkDoNum + " signInURI : " + this.mSignInURI + " acsChnl : " + this.mAcsChnl + " confirmPasswordURI : " + this.mConfirmPasswordURI + " signUpURI : " + this.mSignUpURI + " pkiPublicKey : " + this.mPkiPublicKey + " changePasswordURI : " + this.mChangePasswordURI + " pbeKySpcIters : " + this.mPbeKySpcIters;
    }
}
