/*
 * Relays sign-in and sign-out between the app and the account SDK's web flow, and finishes sign-in
 * by trading the returned code for tokens. Each call of handleIntent, from onCreate or
 * onNewIntent, starts a flow when the intent has no data and handles the redirect when it does.
 * Between the two, a random state and a request mode (105 sign-in, 107 sign-out) are kept in the
 * shared session holder. The redirect is acted on only if its decrypted state matches the stored
 * one. onResume and the SDK callback close the activity with result 0 when the flow is abandoned
 * or fails.
 */
package com.samsung.accessory.obsato.module.elsanor.view.webview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SeslProgressBar;
import app.elsanor.token.AccessTokenResponseHandler;

import com.sybebex.app.signin.sasdk.core.SaSDKManager;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.accessory.obsato.Application;


import app.holder.PrefHolder;

import java.util.Objects;

import app.resources2.StringIds;

import app.elsanor.AccountLimits;
import app.elsanor.AccountLog;
import app.elsanor.AuthInfoHelper;
import app.elsanor.DeviceSecurityCodeUtil;
import app.elsanor.PianoHelper;

import app.core.TypedHolder;
import common.CommonUtil;
import app.elsanor.session.SaStateHolder;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

public class SaWebViewRelayActivity extends androidx.appcompat.app.AppCompatActivity implements ISaSDKResponse {
    /**
     * PKCE code verifier, created when sign-in starts and sent again in the token request. It
     * lives only in this instance, so the exchange uses the value this instance stored when it
     * started sign-in.
     */
    public String codeVerifier;
    /**
     * Same object as SaStateHolder.session: first holds the random state string and second the
     * request mode, both read back when the redirect arrives.
     */
    public PrefHolder sessionState;
    public String scope;
    /**
     * Stays NO_REQUEST until the first onResume, which copies the request mode into it; any later
     * onResume then treats a missing result as cancellation.
     */
    public Integer lastResultCode = SaWebViewRelayActivity.NO_REQUEST;
    public AuthInfoHelper accountData;
    /**
     * Set once a redirect intent with data arrives, so onResume stops treating a return to this
     * screen as cancellation.
     */
    public Boolean resultReceived = false;
    public static final int NO_REQUEST = 0;

    public final void handleIntent(Intent intent) {
        AccountLog.logInfo("SaWebViewRelayActivity", "init()");
        this.accountData = new AuthInfoHelper(this);
        PrefHolder sasdk = SaStateHolder.session;
        this.sessionState = sasdk;

        // No data means a request to start a flow, chosen by the mode extra; a data URI is the
        // redirect carrying the response.
        Uri data = intent.getData();
        if (data == null) {
            AccountLog.logInfo("SaWebViewRelayActivity", "handleRequestMode()");
            String str = intent.getStringExtra("mode");
            // A missing mode becomes the empty string, which then falls through to the
            // unknown-mode exception.
            if (str == null) {
                str = "";
            }
            if (str.equals("sign_out")) {
                AccountLog.logInfo("SaWebViewRelayActivity", "startSignOut()");
                // A fresh state is stored before calling the SDK so that the redirect can be
                // matched against it; 107 marks the pending request as sign-out.
                sasdk.first = PianoHelper.generateRandomState(AccountLimits.SMALL_LIMIT);
                sasdk.second = 107;
                Bundle bundle = new Bundle();
                bundle.putString("client_id", PianoHelper.getClientId2(this));
                bundle.putString("redirect_uri", "sawebsdk://piano.buds.elsanor.auth");
                bundle.putString("state", (String) sasdk.first);
                SaSDKManager.getInstance().signOut(this, this, this, bundle);
                return;
            }
            if (!str.equals("sign-in")) {
                throw new RuntimeException("handleRequestMode() - unknown mode");
            }
            AccountLog.logInfo("SaWebViewRelayActivity", "startSignIn()");
            String clientId2 = PianoHelper.getClientId2(this);
            // Sign-in uses a short random state and a longer verifier, and stores mode 105 so that
            // the redirect is handled as sign-in.
            sasdk.first = PianoHelper.generateRandomState(AccountLimits.SMALL_LIMIT);
            sasdk.second = 105;
            this.codeVerifier = PianoHelper.generateRandomState(AccountLimits.LARGE_LIMIT);
            Bundle bundle2 = new Bundle();
            bundle2.putString("client_id", clientId2);
            bundle2.putString("redirect_uri", "sawebsdk://piano.buds.elsanor.auth");
            bundle2.putString("state", (String) sasdk.first);
            bundle2.putString("code_verifier", this.codeVerifier);
            // The client id is passed both as client_id and as the replaceable client, together
            // with the device security code.
            bundle2.putString("replaceable_client_connect_yn", "Y");
            bundle2.putString("replaceable_client_id", clientId2);
            bundle2.putString("replaceable_device_physical_address_text", DeviceSecurityCodeUtil.getDeviceSecurityCode(this));
            // scope is assigned in onCreate before handleIntent runs, and defaults to
            // offline.access.
            bundle2.putString("scope", this.scope);
            SaSDKManager.getInstance().signIn(this, this, this, bundle2);
            return;
        }
        // Marked before any check, so onResume will not cancel even if this redirect is rejected
        // below.
        this.resultReceived = true;
        AccountLog.logInfo("SaWebViewRelayActivity", "handleResponseResult()");
        Integer requestMode = (Integer) sasdk.second;
        // Without a stored state the redirect cannot be matched, so the activity finishes with
        // result 0 (canceled).
        if (TextUtils.isEmpty((String) sasdk.first)) {
            AccountLog.logInfo("SaWebViewRelayActivity", "Invalid state - empty");
            setResult(0);
            finish();
            return;
        }
        SaSDKManager instance = SaSDKManager.getInstance();
        // The returned state is decrypted with the stored state as key and must equal it. On an
        // empty or mismatched value the method returns without setting a result or finishing.
        String state = instance.decrypt(data.getQueryParameter("state"), (String) sasdk.first);
        if (TextUtils.isEmpty(state) || !Boolean.valueOf(Objects.equals((String) sasdk.first, state)).booleanValue()) {
            return;
        }

        if (requestMode == 107) {
            // Only the exact string true clears both stores; any other value, including a missing
            // parameter, just finishes and leaves stored data as it is.
            String result = data.getQueryParameter("result");
            AccountLog.logInfo("SaWebViewRelayActivity", "handleResponseResult, SIGNOUT. Response: " + result);
            if (TextUtils.equals(result, "true")) {
                AuthInfoHelper accountData = this.accountData;
                AccountLog.logInfo("SaDataHelper", "resetData()");
                accountData.primaryStore.clear();
                accountData.secondaryStore.clear();
            }
            finish();
            return;
        }

        if (requestMode == 105) {
            AccountLog.logInfo("SaWebViewRelayActivity", "handleResponseResult, SIGN IN");
            // The code and both server URLs are decrypted with the verified state; if any of them
            // comes back empty, sign-in ends with result 0.
            String decrypt = instance.decrypt(data.getQueryParameter("code"), state);
            String decrypt2 = instance.decrypt(data.getQueryParameter("auth_server_url"), state);
            String decrypt3 = instance.decrypt(data.getQueryParameter("api_server_url"), state);
            if (TextUtils.isEmpty(decrypt) || TextUtils.isEmpty(decrypt2) || TextUtils.isEmpty(decrypt3)) {
                AccountLog.logInfo("SaWebViewRelayActivity", "Error, failed to get auth code");
                setResult(0);
                finish();
            } else {
                // The server URLs are saved before the token request is built.
                this.accountData.primaryStore.putString("auth_server_url", decrypt2);
                this.accountData.primaryStore.putString("api_server_url", decrypt3);
                AccountLog.logInfo("SaWebViewRelayActivity", "requestAccessTokenUsingAuthCode");
                com.google.gson.internal.e_2 gsonHelper = new com.google.gson.internal.e_2();
                String str2 = this.codeVerifier;
                String clientId22 = PianoHelper.getClientId2(Application.instance);
                SharedPreferences sharedPreferences = getSharedPreferences("samsung_account_prefs", MODE_PRIVATE);
                getSharedPreferences("samsung_account_prefs", MODE_PRIVATE);
                Uri.Builder appendQueryParameter = new Uri.Builder().scheme("https").authority(sharedPreferences.getString("auth_server_url", "")).appendPath("auth").appendPath("oauth2").appendPath("token").appendQueryParameter("grant_type", "authorization_code");
                appendQueryParameter.appendQueryParameter("code", decrypt);
                appendQueryParameter.appendQueryParameter("client_id", clientId22);
                appendQueryParameter.appendQueryParameter("code_verifier", str2);
                appendQueryParameter.appendQueryParameter("physical_address_text", DeviceSecurityCodeUtil.getDeviceSecurityCode(this));
                // The query carries the auth code and code verifier, so only the endpoint is logged
                AccountLog.logDebug("SaUrlManager", "getUrlForAccessToken " + appendQueryParameter.build().buildUpon().clearQuery().build().toString());
                String url = appendQueryParameter.build().toString();
                TypedHolder typedHolder = new TypedHolder(this, this, 24);
                RequestQueue requestDispatcher = CommonUtil.getVolleyQueue();
                if (requestDispatcher != null) {
                    // Sent as POST (method 1), with one AccessTokenResponseHandler as both the
                    // success and the error listener. With no queue nothing is sent, and the
                    // activity stays open without a result.
                    requestDispatcher.add(new StringRequest(1, url, new AccessTokenResponseHandler(gsonHelper, typedHolder), new AccessTokenResponseHandler(gsonHelper, typedHolder)));
                }
            }
        }
    }

    /**
     * Sets the given result code and closes the activity; the SDK failure callback uses it with 0.
     */
    public final void finishWithResult(int resultCode) {
        AccountLog.logInfo("SaWebViewRelayActivity", "setResultAndFinish");
        setResult(resultCode);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The only content is a progress bar centered in the window (wrap-content size, rule 13 =
        // center in parent) while the web flow runs.
        super.onCreate(savedInstanceState);
        AccountLog.logInfo("SaWebViewRelayActivity", "onCreate()");
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13);
        relativeLayout.addView(new SeslProgressBar(this, null), layoutParams);
        setContentView(relativeLayout);
        getIntent().getBundleExtra("BUNDLE");
        String stringExtra = getIntent().getStringExtra("scope");
        // An empty or missing scope extra falls back to offline.access.
        this.scope = TextUtils.isEmpty(stringExtra) ? "offline.access" : stringExtra;
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AccountLog.logInfo("SaWebViewRelayActivity", "onNewIntent()");
        handleIntent(intent);
    }

    @Override // com.sybebex.app.signin.sasdk.response.ISaSDKResponse
    public final void onResponseReceived(Bundle bundle) {
        String string = bundle.getString("result");
        AccountLog.logInfo("SaWebViewRelayActivity", "onResponseReceived result code = " + string);
        if (Objects.equals(string, "false")) {
            Toast.makeText(this, ((Object) getText(StringIds.sa_pop_processing_failed)) + " " + bundle.getInt("code"), 1).show();
            String message = "Could not load web page from SDK: " + bundle.getInt("code");
            // The log prefix is the source file name and position taken from stack frame 5 of the
            // current thread.
            Log.e("Piano_ElsaNor(B)",
                    AccountLog.concatMessage(Thread.currentThread().getStackTrace()[5].getFileName() + ":"
                    + Thread.currentThread().getStackTrace()[5].getLineNumber()) + message);
            finishWithResult(0);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AccountLog.logInfo("SaWebViewRelayActivity", "onResume");
        // The first resume after a request starts only records the request mode.
        if (this.lastResultCode == NO_REQUEST) {
            this.lastResultCode = (Integer) this.sessionState.second;
        } else if (!this.resultReceived) {
            AccountLog.logInfo("SaWebViewRelayActivity", "before the activity gets the result, it is closed by user's cancellation");
            setResult(0);
            finish();
        }
    }

}
