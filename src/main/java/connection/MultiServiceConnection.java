/*
 * Keeps a SendLmsHelper's service and callback fields in step with the binding to the account
 * app's request service. On connect it wraps the binder as an SAService, installs a new
 * TokenCallback and asks for a token right away. On disconnect it clears both fields. The callback
 * writes the answer into SendLmsHelper's static fields, which every helper shares.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import fenvonor.SACallbackStub;
import fenvonor.SAService;
import fenvonor.SAServiceProxy;

import piano.SendLmsHelper;

/**
 * The binding of a consent sender (kind 3: {@link SendLmsHelper}) to the account app's request
 * service. Once connected the helper gets the service and a callback that keeps the account
 * values the token answer brings, and its token request goes out.
 */
public final class MultiServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public MultiServiceConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i("Piano_SendLMSHelper", "onServiceConnected() : " + this.kind);
        // The cast requires owner to be a SendLmsHelper; any other owner throws ClassCastException
        // here.
        SendLmsHelper helper = (SendLmsHelper) this.owner;
        SAService service = null;
        if (binder != null) {
            // The local interface is the in-process implementation when the binder lives in this
            // process; otherwise a proxy forwards calls across processes. A null binder leaves
            // service null.
            IInterface local = binder.queryLocalInterface("com.msc.sa.aidl.ISAService");
            service = local instanceof SAService ? (SAService) local : new SAServiceProxy(binder);
        }
        // Both fields are set before requestToken, so the request made on each connect sees the
        // new service and callback.
        helper.service = service;
        helper.callback = new TokenCallback();
        helper.requestToken();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i("Piano_SendLMSHelper", "onServiceDisconnected() : " + this.kind);
        SendLmsHelper helper = (SendLmsHelper) this.owner;
        helper.service = null;
        helper.callback = null;
    }

    /** Keeps the token and the additional account values of a successful answer. */
    private static final class TokenCallback extends SACallbackStub {
        @Override
        public void onCallbackResult(int requestId, boolean success, Bundle result) {
            Log.i("Piano_SendLMSHelper", "onReceiveAccessToken() requestID : " + requestId + ", isSuccess : " + success);
            // A failed or empty answer leaves the values stored by an earlier answer unchanged.
            if (!success || result == null) {
                return;
            }
            // A key missing from the bundle stores null, replacing whatever value was there
            // before.
            SendLmsHelper.accessToken = result.getString("access_token");
            SendLmsHelper.userId = result.getString("user_id");
            SendLmsHelper.apiServerUrl = result.getString("api_server_url");
            SendLmsHelper.mcc = result.getString("mcc");
            SendLmsHelper.regionMcc = result.getString("region_mcc");
            SendLmsHelper.birthday = result.getString("birthday");
            SendLmsHelper.countryCode = result.getString("cc");
        }

        /**
         * The remaining callbacks do nothing; only errors are logged.
         */
        @Override
        public void onResultReceived(Bundle bundle) {
        }

        @Override
        public void onStatusChanged(Bundle bundle) {
        }

        @Override
        public void onEventReceived(Bundle bundle) {
        }

        @Override
        public void onStateUpdated(Bundle bundle) {
        }

        @Override
        public void onErrorReceived(Bundle bundle) {
            Log.e("Piano_SendLMSHelper", "onErrorReceived()");
        }
    }
}
