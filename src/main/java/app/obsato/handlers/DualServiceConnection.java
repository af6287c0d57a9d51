/*
 * Bridges two bound services to static client state, picking the behaviour by the type given at
 * construction. On connect, type 0 stores a Messenger over the binder in PluginInfoClient, marks a
 * request pending and requests plugin info at once; any other type turns the binder into an
 * SAService, stores it with a fresh SaClientCallback in SaTokenRequester and requests an access
 * token. On disconnect the same static fields are cleared. Because those fields are static, a
 * second connection of the same type overwrites the values of the first.
 */
package app.obsato.handlers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;

import account.token.SaClientCallback;
import account.token.SaTokenRequester;
import app.elsanor.AccountLog;
import logging.AppLog;
import fenvonor.SAService;
import fenvonor.SAServiceProxy;

// Type 0 handles the plugin info service, any other type the Samsung account service
public final class DualServiceConnection implements ServiceConnection {
    /**
     * 0 selects the plugin-info path; every other value selects the account path, in both
     * callbacks.
     */
    public final int type;

    public DualServiceConnection(int type) {
        this.type = type;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        SAService saService = null;
        switch (this.type) {
            case 0:
                AppLog.log("Piano_UhmInformation", "onServiceConnected");
                // Assigned before requestPluginInfo(null) so that the immediate call can already
                // see the messenger and the pending flag.
                PluginInfoClient.serviceMessenger = new Messenger(service);
                PluginInfoClient.requestPending = true;
                PluginInfoClient.requestPluginInfo(null);
                break;

            default:
                AccountLog.logInfo("SaSamsungTokenHelper", "serviceConnection onServiceConnected()");
                // A null binder leaves saService null, which is still stored and followed by the
                // token request.
                if (service != null) {
                    // Standard AIDL pattern: a same-process binder returns its own implementation,
                    // which is cast directly; otherwise, or if that object is not an SAService,
                    // the binder is wrapped in SAServiceProxy.
                    IInterface localInterface = service.queryLocalInterface("com.msc.sa.aidl.ISAService");
                    if (localInterface == null || !(localInterface instanceof SAService)) {
                        saService = new SAServiceProxy(service);
                    } else {
                        saService = (SAService) localInterface;
                    }
                }
                SaTokenRequester.samsungService = saService;
                SaTokenRequester.callback = new SaClientCallback();
                SaTokenRequester.requestAccessTokenFromSaClient();
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.type) {
            case 0:
                AppLog.log("Piano_UhmInformation", "onServiceDisconnected");
                PluginInfoClient.serviceMessenger = null;
                PluginInfoClient.requestPending = false;
                break;

            default:
                AccountLog.logInfo("SaSamsungTokenHelper", "serviceConnection onServiceDisconnected()");
                // Clearing both fields drops the references to the gone service and its callback.
                SaTokenRequester.samsungService = null;
                SaTokenRequester.callback = null;
                break;
        }
    }
}
