package app.elsanor.token;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

import java.util.HashMap;
import java.util.Map;

import account.token.TokenCallback;
import account.token.TokenData;
import app.wbxml.WbxmlBody;
import app.elsanor.AccountLog;
import app.elsanor.UserInfoListener;
import app.elsanor.request.UserInfoRequest;
import common.CommonUtil;

/**
 * The user-profile request, sent once the account's access token is at hand: a GET of the
 * profile address with the token as bearer, answered to the listener; without a token the
 * listener's error path runs.
 */
public final class UserInfoTask implements TokenCallback {
    public final UserInfoRequest request;
    public final Context context;
    public final String url;
    public final UserInfoListener listener;

    public UserInfoTask(UserInfoRequest request, Context context, String url, UserInfoListener listener) {
        this.request = request;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onTokenReceived(WbxmlBody body) {
        TokenData data = body.tokenData;
        if (data == null || !data.Result || data.AT == null || data.AT.isEmpty()) {
            listener.onError(new SaJsonErrorResponse());
            return;
        }
        final String token = data.AT;
        RequestQueue queue = CommonUtil.getVolleyQueue();
        // With no queue nothing is sent, as with the token request.
        if (queue == null) {
            AccountLog.logError("SaGetUserInfoRequest", "no request queue");
            return;
        }
        queue.add(new StringRequest(0, url, listener, listener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        });
    }
}
