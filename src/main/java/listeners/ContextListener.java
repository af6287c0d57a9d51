package listeners;

import android.content.Context;

import account.token.SaTokenRequester;
import account.token.TokenData;
import app.elsanor.AccountLog;
import app.elsanor.AuthInfoHelper;
import app.elsanor.token.TokenCallback;
import app.wbxml.WbxmlBody;

import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

/**
 * Answers the refresh-token request of SaTokenRequester: a new token is stored with its user id
 * and every queued token consumer gets it; an error gives every consumer Result false.
 * Either way the queue is emptied.
 */
public final class ContextListener implements TokenCallback {
    public final Context context;
    public final int kind;

    public ContextListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onTokenInfoUpdated(SaAuthInfoResponse authInfoResponse) {
        AccountLog.logInfo("SaNonSamsungTokenHelper", "requestAccessTokenUsingRefreshToken: onTokenInfoUpdated");
        new AuthInfoHelper(this.context).saveAuthInfo(authInfoResponse, true);
        SaTokenRequester.notifyConsumers2(SaTokenRequester.readTokenData(this.context));
        SaTokenRequester.clearConsumers();
    }

    @Override
    public void onError(SaJsonErrorResponse errorResponse) {
        AccountLog.logError("SaNonSamsungTokenHelper", "requestAccessTokenUsingRefreshToken error : " + errorResponse.errorCode);
        TokenData data = new TokenData();
        data.Result = false;
        SaTokenRequester.notifyConsumers2(new WbxmlBody(data));
        SaTokenRequester.clearConsumers();
    }
}
