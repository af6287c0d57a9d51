/*
 * SaTokenRequester obtains a Samsung account access token in two ways. Through the bound sign-in
 * service, requestAccessTokenFromSaClient opens a session and sends a numbered request, whose
 * answer arrives in SaClientCallback. requestSaToken2 instead checks the token cached in shared
 * preferences: a token with more than an hour left is delivered from storage, otherwise a
 * refresh-token request is queued with Volley. All state is static and shared with
 * SaClientCallback.
 */
package account.token;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.obsato.handlers.DualServiceConnection;
import app.elsanor.AccountLimits;
import app.elsanor.AccountLog;
import app.elsanor.DeviceSecurityCodeUtil;
import app.elsanor.PianoHelper;
import app.wbxml.WbxmlBody;

import com.samsung.accessory.obsato.Application;

import listeners.ContextListener;

import java.lang.ref.WeakReference;

import common.CommonUtil;
import fenvonor.SACallback;
import fenvonor.SAService;
import fenvonor.SAServiceProxy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.elsanor.token.AccessTokenResponseHandler;

public abstract class SaTokenRequester extends TokenHelper {
    /**
     * Set only while a service connection is live; SaClientCallback nulls it after each result.
     */
    public static SAService samsungService;
    /**
     * Holds the session id returned by requestSession, not a token from the server.
     */
    public static String accessToken;
    /**
     * Held weakly, so get may return null once the referenced context is gone.
     */
    public static WeakReference contextRef;
    public static String scope;
    /**
     * Pre-incremented per request, so the first request id is 1.
     */
    public static int requestCounter;
    public static SACallback callback;
    public static boolean shouldRefreshExpiredToken;
    /**
     * Each bind attempt uses this shared connection, and SaClientCallback unbinds it.
     */
    public static final DualServiceConnection serviceConnection = new DualServiceConnection(1);
    public static void requestAccessTokenFromSaClient() {
        AccountLog.logInfo("SaSamsungTokenHelper", "requestAccessTokenFromSAClient()");
        // Without both a service and a callback the method only binds and returns; the actual
        // request happens on a later call once both are set.
        if (samsungService == null || callback == null) {
            Intent intent = new Intent("com.msc.action.elsanor.REQUEST_SERVICE");
            intent.setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService");
            Application.instance.bindService(intent, serviceConnection, 1);
            return;
        }
        Context mApplication = Application.instance;
        String clientId = PianoHelper.getClientId2(mApplication);
        try {
            accessToken = ((SAServiceProxy) samsungService).requestSession(clientId, "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456", mApplication.getPackageName(), callback);
        } catch (Exception e) {
            AccountLog.logError("SaSamsungTokenHelper", "exception in first registerCallback : " + e.getMessage());
        }
        // A second requestSession is made only when the first left accessToken null.
        if (accessToken == null) {
            try {
                accessToken = ((SAServiceProxy) samsungService).requestSession(clientId, "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456", mApplication.getPackageName(), callback);
            } catch (Exception e) {
                AccountLog.logError("SaSamsungTokenHelper", "exception in second registerCallback : " + e.getMessage());
            }
        }
        Bundle bundle = new Bundle();
        // These extra fields are asked for by name; SaClientCallback reads the same keys from the
        // result bundle.
        bundle.putStringArray("additional", new String[]{"user_id", "birthday", "login_id", "cc", "mcc"});
        // With refresh forced, the last stored token is sent as expired, but only when one was
        // saved.
        if (shouldRefreshExpiredToken) {
            Context host = (Context) contextRef.get();
            SharedPreferences prefs = host.getSharedPreferences("samsung_account_prefs", 0);
            host.getSharedPreferences("samsung_account_prefs", 0);

            String atExpired = prefs.getString("lastKnownSaClientAT", "");
            if (!TextUtils.isEmpty(atExpired)) {
                AccountLog.logInfo("SaSamsungTokenHelper", "requestAccessTokenFromSAClient - add expired token to get a refresh one");
                bundle.putString("expired_access_token", atExpired);
            }
        }
        if (!TextUtils.isEmpty(scope)) {
            bundle.putString("scope", scope);
        }
        // requestCounter already holds requestID when the log lines below read it.
        int requestID = ++requestCounter;
        try {

            boolean res = ((SAServiceProxy) samsungService).sendData(requestID, accessToken, bundle);
            AccountLog.logInfo("SaSamsungTokenHelper", "requestAccessTokenFromSAClient - requestId : " + requestCounter + ", requestResult : " + res);

        } catch (RuntimeException e2) {
            AccountLog.logError("SaSamsungTokenHelper", "RuntimeException in requestAccessToken, requestId : " + requestCounter + ", " + e2.getMessage());
        } catch (RemoteException e3) {
            AccountLog.logError("SaSamsungTokenHelper", "RemoteException in requestAccessToken, requestId : " + requestCounter + ", " + e3.getMessage());
        }
    }

    /**
     * Builds a successful TokenData from stored preferences, using empty strings for any value
     * that was never saved.
     */
    public static WbxmlBody readTokenData(Context context) {
        SharedPreferences prefs1 = context.getSharedPreferences("samsung_account_prefs", 0);
        SharedPreferences prefs2 = context.getSharedPreferences("samsung_account_prefs", 0);
        TokenData data = new TokenData();
        data.Result = true;
        data.AT = prefs1.getString("access_token", "");
        prefs1.getString("loginId", "");
        prefs1.getString("userId", "");
        data.BirthDay = prefs2.getString("birthdate", "");
        return new WbxmlBody(data);
    }

    /**
     * Precondition failure returns early, and in that case the callback has either already
     * received a failed result or the context was null. Otherwise the callback is registered and
     * receives the cached or refreshed token.
     */
    public static void requestSaToken2(Context context, TokenCallback callback) {
        AccountLog.logInfo("SaNonSamsungTokenHelper", "requestSaToken()");
        if (checkPreCondition2(context, callback)) {
            AccountLog.logInfo("SaNonSamsungTokenHelper", "Precondition failed");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("samsung_account_prefs", 0);
        context.getSharedPreferences("samsung_account_prefs", 0);

        boolean valid;
        long creationTime = prefs.getLong("access_token_creation_time", 0L);
        long expiresIn = prefs.getLong("access_token_expires_in", 0L);
        // A creation time or expiry of -1 marks the stored token unusable, as does an empty token.
        if (!TextUtils.isEmpty(prefs.getString("access_token", "")) && creationTime != -1L && expiresIn != -1L) {
            // the token counts as valid only while it has more than an hour left
            valid = (System.currentTimeMillis() + 3600000L) < (prefs.getLong("access_token_expiry_time", 0L) + creationTime);
            if (!valid) {
                // Clearing the cached token makes later checks treat it as missing until a new one
                // is saved.
                prefs.edit().putString("access_token", "").apply();
            }
            AccountLog.logInfo("SaDataHelper", "isAccessTokenValid: " + valid);
        } else {
            prefs.edit().putString("access_token", "").apply();
            AccountLog.logInfo("SaDataHelper", "isAccessTokenValid: not valid");
            valid = false;
        }
        boolean isAccessTokenValid = valid;
        if (!isAccessTokenValid) {
            AccountLog.logInfo("SaNonSamsungTokenHelper", "requestAccessTokenUsingRefreshToken()");
            final com.google.gson.internal.e_2 transfomer = new com.google.gson.internal.e_2();
            Context appContext = Application.instance;
            SharedPreferences server = appContext.getSharedPreferences("samsung_account_prefs", 0);
            appContext.getSharedPreferences("samsung_account_prefs", 0);
            String ss = (server.getString("api_server_url", ""));

            // The query string carries grant_type=refresh_token plus the stored refresh token,
            // client id, a fresh code_verifier and the device security code.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority(ss)
                    .appendPath("auth")
                    .appendPath("oauth2")
                    .appendPath("token")
                    .appendQueryParameter("grant_type", "refresh_token");


            SharedPreferences servers = appContext.getSharedPreferences("samsung_account_prefs", 0);
            appContext.getSharedPreferences("samsung_account_prefs", 0);

            builder.appendQueryParameter("refresh_token", (servers.getString("refresh_token", "")))
                    .appendQueryParameter("client_id", PianoHelper.getClientId2(appContext))
                    .appendQueryParameter("code_verifier", PianoHelper.generateRandomState(AccountLimits.LARGE_LIMIT))
                    .appendQueryParameter("physical_address_text", DeviceSecurityCodeUtil.getDeviceSecurityCode(appContext));
            AccountLog.logDebug("SaUrlManager", "getUrlForAccessTokenUsingRefreshToken");
            String urlString = builder.build().toString();
            final ContextListener listener = new ContextListener(context, 2);
            final RequestQueue volleyQueue = CommonUtil.getVolleyQueue();
            // With no queue nothing is sent, and the registered callback stays in the consumer
            // list untouched.
            if (volleyQueue != null) {
                final AccessTokenResponseHandler successListener = new AccessTokenResponseHandler(transfomer, listener);
                final AccessTokenResponseHandler errorListener = new AccessTokenResponseHandler(transfomer, listener);
                // Method 1 is Volley's POST; success and error go to two handler instances sharing
                // the same transformer and listener.
                StringRequest jsonRequest = new StringRequest(1, urlString, successListener, errorListener);
                volleyQueue.add(jsonRequest);
            }
        } else {
            // A still-valid cached token reaches all waiting consumers at once, and the list is
            // then emptied.
            notifyConsumers2(readTokenData(context));
            clearConsumers();
        }
    }


}
