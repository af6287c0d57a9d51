package com.sybebex.app.signin.sasdk.response;

import app.annotations.AliasedName;

/**
 * Fields are filled through their AliasedName keys and are never set in this class. Every value
 * stays a String, including pbeKySpcIters, so callers must parse numbers themselves. A key absent
 * from the response leaves its getter returning null.
 */
public class EntryPointResponseData {

    @AliasedName("acsChnl")
    private String mAcsChnl;

    @AliasedName("changePasswordURI")
    private String mChangePasswordURI;

    @AliasedName("chkDoNum")
    private String mChkDoNum;

    @AliasedName("confirmPasswordURI")
    private String mConfirmPasswordURI;

    @AliasedName("pbeKySpcIters")
    private String mPbeKySpcIters;

    @AliasedName("pkiPublicKey")
    private String mPkiPublicKey;

    @AliasedName("signInURI")
    private String mSignInURI;

    @AliasedName("signOutURI")
    private String mSignOutURI;

    @AliasedName("signUpURI")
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
     * Prints every field, including pkiPublicKey. Unset fields appear as the text "null".
     */
    public String toString() {
        return "signOutURI : " + this.mSignOutURI + " chkDoNum : " + this.mChkDoNum + " signInURI : " + this.mSignInURI + " acsChnl : " + this.mAcsChnl + " confirmPasswordURI : " + this.mConfirmPasswordURI + " signUpURI : " + this.mSignUpURI + " pkiPublicKey : " + this.mPkiPublicKey + " changePasswordURI : " + this.mChangePasswordURI + " pbeKySpcIters : " + this.mPbeKySpcIters;
    }
}
