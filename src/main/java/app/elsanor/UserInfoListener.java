package app.elsanor;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaUserInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;

import common.CommonUtil;
import prefs.PrefStore;

/**
 * Hears the account server's answer to the web view relay's user-profile request: on success the
 * profile is stored and the screen finishes with RESULT_OK, on an error it finishes with RESULT_OK
 * as well, the profile left as it was (androidx.fragment.app.f_2's user-info kinds, the request's
 * success and error listeners).
 */
public final class UserInfoListener implements Response.Listener, Response.ErrorListener {
    public final SaWebViewRelayActivity activity;

    public UserInfoListener(SaWebViewRelayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String userInfoBody = (String) response;
        AccountLog.logDebug("SaGetUserInfoRequest", "handleSuccessResponse = " + userInfoBody);
        // A body that fails to parse leaves the profile as it was and the activity
        // finishes as on an error response.
        SaUserInfoResponse saUserInfoResponse;
        try {
            saUserInfoResponse = (SaUserInfoResponse) CommonUtil.parseJson(SaUserInfoResponse.class, userInfoBody);
        } catch (Exception e) {
            AccountLog.logError("SaGetUserInfoRequest", "handleSuccessResponse parse failed");
            activity.finishWithResult(-1);
            return;
        }
        AuthInfoHelper authInfoHelper = activity.accountData;
        AccountLog.logDebug("SaDataHelper", "setUserInfo()");
        PrefStore userStore = authInfoHelper.secondaryStore;
        userStore.putString("birthdate", saUserInfoResponse.birthdate);
        userStore.putString("given_name", saUserInfoResponse.givenName);
        userStore.putString("family_name", saUserInfoResponse.familyName);
        userStore.putString("picture", saUserInfoResponse.picture);
        userStore.putString("locale", saUserInfoResponse.locale);
        userStore.putString("sub", saUserInfoResponse.sub);
        userStore.putString("user_status_code", saUserInfoResponse.userStatusCode);
        userStore.putString("country_code", saUserInfoResponse.countryCode);
        userStore.putString("preferred_username", saUserInfoResponse.preferredUsername);
        userStore.putString("email", saUserInfoResponse.email);
        ((SharedPreferences) userStore.preferences).edit().putBoolean("email_verified", saUserInfoResponse.isEmailVerified).apply();
        userStore.putString("nickname", saUserInfoResponse.nickname);
        userStore.putString("user_type_code", saUserInfoResponse.userTypeCode);
        // The preferred username is also stored as the account's loginId, separately from
        // the profile store.
        authInfoHelper.primaryStore.putString("loginId", saUserInfoResponse.preferredUsername);
        // Finishes only after every profile field has been written.
        activity.finishWithResult(-1);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AccountLog.logError("SaGetUserInfoRequest", "handleErrorResponse");
        onError(CommonUtil.parseErrorResponse(error));
    }

    /** The profile could not be had: the screen still finishes with RESULT_OK (-1). */
    public final void onError(SaJsonErrorResponse errorResponse) {
        AccountLog.logDebug("SaWebViewRelayActivity", "requestUserProfileInfo error: " + errorResponse.errorDescription);
        activity.finishWithResult(-1);
    }
}
