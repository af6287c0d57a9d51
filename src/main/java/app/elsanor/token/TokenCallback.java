package app.elsanor.token;

import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

/**
 * Told how an access token request to the account server ended: the new auth info (token,
 * refresh token, user id) on success, or the server's error response.
 */
public interface TokenCallback {
    void onTokenInfoUpdated(SaAuthInfoResponse authInfoResponse);

    void onError(SaJsonErrorResponse errorResponse);
}
