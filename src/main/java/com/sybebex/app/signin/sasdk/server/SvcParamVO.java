/*
 * Request body object: callers fill it through setters, and Gson then writes each field under its
 * SerializedName key, leaving out null fields with its default settings. The class exposes no
 * getters. Four setters take no argument and write fixed values; the rest store their argument as
 * given, null included.
 */
package com.sybebex.app.signin.sasdk.server;

import com.google.gson.annotations.SerializedName;

/**
 * Request parameters serialized under the SerializedName keys; every value is a String. Fields that
 * are never set stay null.
 */
public class SvcParamVO {

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("code_challenge")
    private String codeChallenge;

    @SerializedName("code_challenge_method")
    private String codeChallengeMethod;

    @SerializedName("competitorDeviceYNFlag")
    private String competitorDeviceYNFlag;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("deviceInfo")
    private String deviceInfo;

    @SerializedName("deviceModelID")
    private String deviceModelID;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("deviceOSVersion")
    private String deviceOSVersion;

    @SerializedName("devicePhysicalAddressText")
    private String devicePhysicalAddressText;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("deviceUniqueID")
    private String deviceUniqueID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * redirect_uri, scope, state and the code_challenge keys use OAuth parameter names, while most
     * other keys are camelCase.
     */
    @SerializedName("redirect_uri")
    private String redirectUri;

    @SerializedName("replaceableClientConnectYN")
    private String replaceableClientConnectYN;

    @SerializedName("replaceableClientId")
    private String replaceableClientId;

    @SerializedName("replaceableDevicePhysicalAddressText")
    private String replaceableDevicePhysicalAddressText;

    @SerializedName("responseEncryptionType")
    private String responseEncryptionType;

    @SerializedName("responseEncryptionYNFlag")
    private String responseEncryptionYNFlag;

    @SerializedName("scope")
    private String scope;

    @SerializedName("state")
    private String state;

    @SerializedName("svcIptLgnID")
    private String svcIptLgnID;

    public final void setBirthDate(String str) {
        this.birthDate = str;
    }

    public final void setClientId(String str) {
        this.clientId = str;
    }

    public final void setCodeChallenge(String str) {
        this.codeChallenge = str;
    }

    /**
     * Fixes the PKCE method to S256, under which the value given to setCodeChallenge is the
     * base64url SHA-256 of the verifier; no setter writes any other method.
     */
    public final void setCodeChallengeMethodS256() {
        this.codeChallengeMethod = "S256";
    }

    public final void setCompetitorDeviceYNFlag(String str) {
        this.competitorDeviceYNFlag = str;
    }

    public final void setCountryCode(String str) {
        this.countryCode = str;
    }

    public final void setDeviceInfo(String str) {
        this.deviceInfo = str;
    }

    public final void setDeviceModelID(String str) {
        this.deviceModelID = str;
    }

    public final void setDeviceName(String str) {
        this.deviceName = str;
    }

    public final void setDeviceOSVersion(String str) {
        this.deviceOSVersion = str;
    }

    public final void setDevicePhysicalAddressText(String str) {
        this.devicePhysicalAddressText = str;
    }

    /**
     * Only "APP" can be written to deviceType through this class.
     */
    public final void setDeviceTypeApp() {
        this.deviceType = "APP";
    }

    public final void setDeviceUniqueID(String str) {
        this.deviceUniqueID = str;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final void setRedirectUri(String str) {
        this.redirectUri = str;
    }

    /**
     * Takes any string; unlike the response-encryption flag, its value is not fixed to Y.
     */
    public final void setReplaceableClientConnectYN(String str) {
        this.replaceableClientConnectYN = str;
    }

    public final void setReplaceableClientId(String str) {
        this.replaceableClientId = str;
    }

    public final void setReplaceableDevicePhysicalAddressText(String str) {
        this.replaceableDevicePhysicalAddressText = str;
    }

    /**
     * Always writes the string "1"; no other type can be set through this class.
     */
    public final void setResponseEncryptionTypeDefault() {
        this.responseEncryptionType = "1";
    }

    /**
     * Writes "Y"; no setter writes "N", so a flag that was never set stays null and Gson's default
     * output leaves it out.
     */
    public final void setResponseEncryptionYNFlagYes() {
        this.responseEncryptionYNFlag = "Y";
    }

    public final void setScope(String str) {
        this.scope = str;
    }

    public final void setState(String str) {
        this.state = str;
    }

    public final void setSvcIptLgnID(String str) {
        this.svcIptLgnID = str;
    }
}
