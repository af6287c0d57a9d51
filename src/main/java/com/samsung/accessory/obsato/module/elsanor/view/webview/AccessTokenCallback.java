package com.samsung.accessory.obsato.module.elsanor.view.webview;

import android.content.Context;
import android.net.Uri;

import account.token.SaTokenRequester;
import app.elsanor.AccountLog;
import app.elsanor.AuthInfoHelper;
import app.elsanor.UserInfoListener;
import app.elsanor.request.UserInfoRequest;
import app.elsanor.token.TokenCallback;
import app.elsanor.token.UserInfoTask;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

/**
 * Hears the account server's answer to the web view relay's access token request: on success it
 * saves the auth info and asks for the user's profile, on an error it finishes the screen as
 * cancelled. app.core.TypedHolder's kind 24.
 */
public final class AccessTokenCallback implements TokenCallback {
    // The context the profile request is sent from.
    public final Context first;
    public final SaWebViewRelayActivity second;

    public AccessTokenCallback(SaWebViewRelayActivity activity, Context context) {
        this.second = activity;
        this.first = context;
    }

    /**
     * Every error finishes the activity with result 0. Only the one code checked below also clears
     * the stored auth and user data first.
     */
    @Override
    public final void onError(SaJsonErrorResponse errorResponse) {
        AccountLog.logError("SaWebViewRelayActivity", "requestAccessToken error : " + errorResponse.errorDescription + " " + errorResponse.errorCode);
        if (errorResponse.errorCode.equals("AUT_1803")) {
            AuthInfoHelper dataHelper = ((SaWebViewRelayActivity) this.second).accountData;
            AccountLog.logInfo("SaDataHelper", "resetData()");
            dataHelper.primaryStore.clear();
            dataHelper.secondaryStore.clear();
        }
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) this.second;
        int noRequest = SaWebViewRelayActivity.NO_REQUEST;
        activity.finishWithResult(0);
    }

    @Override
    public final void onTokenInfoUpdated(SaAuthInfoResponse authInfoResponse) {
        AccountLog.logInfo("SaWebViewRelayActivity", "GetAccessTokenRequest: onTokenInfoUpdated");
        ((SaWebViewRelayActivity) this.second).accountData.saveAuthInfo(authInfoResponse, true);
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) this.second;
        Context context = (Context) this.first;
        AccountLog.logInfo("SaWebViewRelayActivity", "requestUserProfileInfo");
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        // If no server URL is stored, the authority is empty.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(context.getSharedPreferences("samsung_account_prefs", 0).getString("auth_server_url", "")).appendPath("v2").appendPath("profile").appendPath("user").appendPath("userinfo");
        context.getSharedPreferences("samsung_account_prefs", 0);
        AccountLog.logDebug("SaUrlManager", "getUrlForUserInfo " + builder.build().toString());
        String url = builder.build().toString();
        UserInfoListener userInfoListener = new UserInfoListener(activity);
        AccountLog.logInfo("SaGetUserInfoRequest", "requestUserInfo");
        SaTokenRequester.requestSaToken2(context, new UserInfoTask(userInfoRequest, context, url, userInfoListener));
    }
}
