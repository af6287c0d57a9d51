package com.samsung.accessory.obsato.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * User profile from the account server, with JSON keys mapped by SerializedName. Absent strings stay
 * null and absent verification flags read false, so a missing flag counts as unverified.
 */
public class SaUserInfoResponse {
    @SerializedName("birthdate")
    public String birthdate = null;
    @SerializedName("country_code")
    public String countryCode = null;
    @SerializedName("email")
    public String email = null;
    @SerializedName("email_verified")
    public boolean isEmailVerified = false;
    @SerializedName("family_name")
    public String familyName = null;
    @SerializedName("given_name")
    public String givenName = null;
    @SerializedName("locale")
    public String locale = null;
    @SerializedName("phone_number")
    public String phoneNumber = null;
    @SerializedName("phone_number_verified")
    public boolean isPhoneNumberVerified = false;
    @SerializedName("picture")
    public String picture = null;
    @SerializedName("preferred_username")
    public String preferredUsername = null;
    @SerializedName("sub")
    public String sub = null;
    @SerializedName("nickname")
    public String nickname = null;
    @SerializedName("user_type_code")
    public String userTypeCode = null;
    @SerializedName("user_status_code")
    public String userStatusCode = null;
}
