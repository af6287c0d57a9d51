package com.samsung.accessory.obsato.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * Token response of the account server. SerializedName maps each JSON key to its field; an absent
 * number stays 0 and an absent string stays null.
 */
public class SaAuthInfoResponse {
    @SerializedName("access_token")
    public String accessToken = null;

    @SerializedName("token_type")
    public String tokenType = null;

    @SerializedName("access_token_expires_in")
    public long accessTokenExpiresIn = 0;

    @SerializedName("expires_in")
    public long expiresIn = 0;

    @SerializedName("refresh_token")
    public String refreshToken = null;

    @SerializedName("refresh_token_expires_in")
    public long refreshTokenExpiresIn = 0;

    @SerializedName("userId")
    public String userId = null;
}
