package com.samsung.accessory.obsato.module.elsanor.server.response;

import app.annotations.AliasedName;

/**
 * User profile from the account server, with JSON keys mapped by AliasedName. Absent strings stay
 * null and absent verification flags read false, so a missing flag counts as unverified.
 */
public class SaUserInfoResponse {
    @AliasedName("birthdate")
    public String birthdate = null;
    @AliasedName("country_code")
    public String countryCode = null;
    @AliasedName("email")
    public String email = null;
    @AliasedName("email_verified")
    public boolean isEmailVerified = false;
    @AliasedName("family_name")
    public String familyName = null;
    @AliasedName("given_name")
    public String givenName = null;
    @AliasedName("locale")
    public String locale = null;
    @AliasedName("phone_number")
    public String phoneNumber = null;
    @AliasedName("phone_number_verified")
    public boolean isPhoneNumberVerified = false;
    @AliasedName("picture")
    public String picture = null;
    @AliasedName("preferred_username")
    public String preferredUsername = null;
    @AliasedName("sub")
    public String sub = null;
    @AliasedName("nickname")
    public String nickname = null;
    @AliasedName("user_type_code")
    public String userTypeCode = null;
    @AliasedName("user_status_code")
    public String userStatusCode = null;
}
