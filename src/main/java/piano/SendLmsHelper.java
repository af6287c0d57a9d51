/*
 * Requests a session token from an external bound service and then sends it a data request listing
 * the extra user fields wanted. sendConsentAgreement is the entry point: when service and callback
 * are both set it calls requestToken directly. Otherwise it only binds the service and makes no
 * request in that call. The app context and user values live in static fields shared by all
 * instances, and appContext must be set before either method runs.
 */
package piano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import connection.MultiServiceConnection;
import debug.DebugLog;
import fenvonor.SACallback;
import fenvonor.SAService;
import fenvonor.SAServiceProxy;

public final class SendLmsHelper {
    public static Context appContext;
    public static String accessToken;
    public static String userId;
    public static String apiServerUrl;
    public static String mcc;
    public static String regionMcc;
    public static String birthday;
    public static String countryCode;
    public static int requestCode;
    /** Consent requests made since the caller last reset it. */
    public static int retryCount;

    /**
     * Both service and callback must be non-null for sendConsentAgreement to treat the service as
     * bound. Volatile so that a write from another thread is seen here.
     */
    public volatile SAService service;

    public volatile SACallback callback;

    public final MultiServiceConnection serviceConnection = new MultiServiceConnection(3, this);
    /**
     * Kept across calls: if the first request throws, a token from an earlier call stays here and
     * the retry is skipped.
     */
    public String token;

    public final void requestToken() {
        Log.i("Piano_SendLMSHelper", "requestTokenToSAClient");
        Bundle bundle = new Bundle();
        bundle.putStringArray("additional",
                new String[]{"user_id", "api_server_url", "mcc", "region_mcc", "birthday", "cc"});
        bundle.putCharSequence("client_id", ClientIdProvider.getClientId(appContext));
        bundle.putCharSequence("client_secret", "");

        Application application = Application.instance;

        String clientId = ClientIdProvider.getClientId(application);

        Context context = appContext;

        String packageName = context.getPackageName();

        Log.i("Piano_SendLMSHelper", "packageName(): " + packageName + " ;clientId: " + clientId);

        try {
            SAService boundService = this.service;

            SACallback sessionCallback = this.callback;

            // A null service makes this call throw NullPointerException, which is caught as a
            // RuntimeException, so token keeps its previous value.
            this.token = ((SAServiceProxy) boundService).requestSession(clientId, "", packageName, sessionCallback);
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        } catch (RemoteException e3) {
            e3.printStackTrace();
        }

        // Retry once if the first registration returned no token
        if (this.token == null) {
            try {
                SAService boundService = this.service;

                SACallback sessionCallback = this.callback;

                this.token = ((SAServiceProxy) boundService).requestSession(clientId, "", packageName, sessionCallback);
            } catch (RuntimeException e4) {
                e4.printStackTrace();
            } catch (RemoteException e5) {
                e5.printStackTrace();
            }
        }

        // sendData runs even when both requests left token null, and its result is only logged.
        boolean requestResult = false;

        try {
            SAService boundService = this.service;

            String str = this.token;

            requestResult = ((SAServiceProxy) boundService).sendData(1, str, bundle);
        } catch (RuntimeException e6) {
            e6.printStackTrace();
        } catch (RemoteException e7) {
            e7.printStackTrace();
        }

        DebugLog.logValue("requestTokenToSAClient() requestResult : ", requestResult, "Piano_SendLMSHelper");
    }

    public final void sendConsentAgreement() {
        Log.i("Piano_SendLMSHelper", "sendMessageToParentForChildConsentAgreement()");
        boolean isBound = this.service != null && this.callback != null;

        DebugLog.logValue("isServiceBound() isBound : ", isBound, "Piano_SendLMSHelper");

        if (isBound) {
            requestToken();
            return;
        }
        Log.i("Piano_SendLMSHelper", "bindSAService");

        Intent intent = new Intent("com.msc.action.elsanor.REQUEST_SERVICE");
        intent.setClassName("com.sybebex.app.signin", "com.msc.sa.service.RequestService");

        Context context = appContext;

        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed. Connection
        // events are delivered to serviceConnection.
        context.bindService(intent, this.serviceConnection, 1);
    }
}
