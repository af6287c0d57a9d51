package app.elsanor.token;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

import app.elsanor.AccountLog;
import common.CommonUtil;

/**
 * Hears the account server's answer to an access-token request and tells the token callback: the
 * parsed auth info on success, the parsed error response on failure (androidx.fragment.app.f_2's
 * kinds 6 and 0, the request's success and error listeners).
 */
public final class AccessTokenResponseHandler implements Response.Listener, Response.ErrorListener {
    public final com.google.gson.internal.e_2 tokenRequest;
    public final TokenCallback tokenCallback;

    public AccessTokenResponseHandler(com.google.gson.internal.e_2 tokenRequest, TokenCallback tokenCallback) {
        this.tokenRequest = tokenRequest;
        this.tokenCallback = tokenCallback;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        this.tokenRequest.getClass();
        // A parse failure, or an exception thrown by onSuccess, leads to onError with an
        // empty SaJsonErrorResponse. If onSuccess itself throws, both callbacks run.
        try {
            AccountLog.logDebug("SaGetAccessTokenRequest", "handleSuccessResponse");
            this.tokenCallback.onTokenInfoUpdated((SaAuthInfoResponse) CommonUtil.parseJson(SaAuthInfoResponse.class, body));
        } catch (Exception e) {
            AccountLog.logError("SaGetAccessTokenRequest", "handleSuccessResponse - Exception" + e.getMessage());
            this.tokenCallback.onError(new SaJsonErrorResponse());
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.tokenRequest.getClass();
        AccountLog.logDebug("SaGetAccessTokenRequest", "handleErrorResponse");
        this.tokenCallback.onError(CommonUtil.parseErrorResponse(error));
    }
}
