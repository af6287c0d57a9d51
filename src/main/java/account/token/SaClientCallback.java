/*
 * SaClientCallback receives the result of a token request sent through the sign-in service bound
 * by SaTokenRequester. On success it stores the new access token, then wraps the outcome in a
 * TokenData and hands it to every registered consumer before clearing them. It then releases the
 * session through the service proxy, unbinds the service connection and nulls SaTokenRequester's
 * static service and callback, so the next request binds again.
 */
package account.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import app.elsanor.AccountLog;
import app.wbxml.WbxmlBody;

import com.samsung.accessory.obsato.Application;

import fenvonor.SACallbackStub;
import fenvonor.SAService;
import fenvonor.SAServiceProxy;

public final class SaClientCallback extends SACallbackStub {
    /**
     * The other callbacks are empty; only onCallbackResult drives the token flow.
     */
    @Override
    public void onEventReceived(Bundle eventData) {
    }
    @Override
    public void onErrorReceived(Bundle errorData) {
    }

    @Override
    public void onResultReceived(Bundle resultData) {
    }

    @Override
    public void onStatusChanged(Bundle statusData) {
    }

    @Override
    public void onStateUpdated(Bundle stateData) {
    }

    @Override
    public void onCallbackResult(int requestID, boolean isSuccess, Bundle resultData) {
        Context context;
        SharedPreferences sharedPreferences;
        String birthdayString;
        AccountLog.logInfo("SaSamsungTokenHelper", "onReceiveAccessToken() requestID : " + requestID + ", isSuccess : " + isSuccess);
        birthdayString = resultData.getString("birthday");
        // Birthdays longer than eight characters are cut to their first eight, so a ten-character
        // value loses its last two characters before consumers see it.
        if (birthdayString != null && birthdayString.length() > 8) {
            resultData.putString("birthday", birthdayString.substring(0, 8));
        }
        // The stored token under lastKnownSaClientAT is what a later request sends as
        // expired_access_token when shouldRefreshExpiredToken is set.
        if (isSuccess) {
            context = (Context) SaTokenRequester.contextRef.get();
            sharedPreferences = context.getSharedPreferences("samsung_account_prefs", 0);
            context.getSharedPreferences("samsung_account_prefs", 0);

            String accessToken = resultData.getString("access_token");
            sharedPreferences.edit().putString("lastKnownSaClientAT", accessToken).apply();
        }
        String errorCode = resultData.getString("error_code");
        // For this error code the method returns at once: no consumer is notified, the list is not
        // cleared, and the service stays bound with its static references set.
        if (!(isSuccess) && "SAC_0501".equals(errorCode)) {
            return;
        }
        TokenData tokenData = new TokenData();
        tokenData.Result = isSuccess;
        if (isSuccess) {
            tokenData.AT = resultData.getString("access_token");
            tokenData.BirthDay = resultData.getString("birthday");
            resultData.getString("login_id");
            resultData.getString("user_id");
            resultData.getString("cc");
            resultData.getString("mcc");
        } else {
            AccountLog.logInfo("SaSamsungTokenHelper", "transformSaClientData failed - errorCode: " + errorCode + ", errorMessage : " + resultData.getString("error_message"));
        }
        WbxmlBody wbxmlBody = new WbxmlBody(tokenData);
        // Notifying before clearing matters, because clearing first would leave no consumer to
        // receive this result.
        TokenHelper.notifyConsumers2(wbxmlBody);
        TokenHelper.clearConsumers();
        // The session id returned earlier by requestSession is passed back to the service, and
        // only when both it and the service exist.
        SAService service = SaTokenRequester.samsungService;
        if (service != null) {
            String accessToken = SaTokenRequester.accessToken;
            if (accessToken != null) {
                try {
                    ((SAServiceProxy) service).isSupported(accessToken);
                } catch (RuntimeException e) {
                    AccountLog.logError("SaSamsungTokenHelper", "RuntimeException in unregisterCallback : " + e.getMessage());
                } catch (RemoteException e) {
                    AccountLog.logError("SaSamsungTokenHelper", "RemoteException in unregisterCallback : " + e.getMessage());
                }
            }
        }
        // Nulling service and callback makes the next requestAccessTokenFromSaClient take its bind
        // branch instead of reusing this connection.
        Application.instance.unbindService(SaTokenRequester.serviceConnection);
        SaTokenRequester.samsungService = null;
        SaTokenRequester.callback = null;
    }
}
