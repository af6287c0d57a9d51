package com.samsung.accessory.obsato.module.elsanor.server.response;

import app.annotations.AliasedName;

/**
 * Token response of the account server. AliasedName maps each JSON key to its field; an absent
 * number stays 0 and an absent string stays null.
 */
public class SaAuthInfoResponse {
    @AliasedName("access_token")
    public String accessToken = null;

    @AliasedName("token_type")
    public String tokenType = null;

    @AliasedName("access_token_expires_in")
    public long accessTokenExpiresIn = 0;

    @AliasedName("expires_in")
    public long expiresIn = 0;

    @AliasedName("refresh_token")
    public String refreshToken = null;

    @AliasedName("refresh_token_expires_in")
    public long refreshTokenExpiresIn = 0;

    @AliasedName("userId")
    public String userId = null;
}
