/*
 * Bridges connection callbacks to a Connector and a failure callback. Construction stores the
 * context, handler and ClientSettings, keeps a reference to the settings' scopes and sets logger
 * to NoOpLogger.INSTANCE. The constructor leaves connector and failureCallback unset, so both must
 * be assigned before any callback arrives; otherwise the call throws a NullPointerException.
 * onConnected passes this client to connector.connect, onConnectionSuspended calls
 * connector.disconnect, and onConnectionFailed forwards the result unchanged to failureCallback.
 */
package app.connect;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import app.task.TaskMessageHandler;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.ConnectionResult;

import connector.Connector;
import connector.NoOpLogger;

import java.util.Set;

import logging.Logger;

import service.ServiceClientBase;

public final class ServiceClient extends ServiceClientBase implements ConnectionCallbacks, OnConnectionFailedListener {
    public static final Logger defaultLogger = NoOpLogger.INSTANCE;
    public StringQueueStore failureCallback;
    public final Handler handler;
    public final Context context;
    public final Set scopes;
    public Connector connector;
    public final Logger logger;
    public final ClientSettings clientSettings;

    public ServiceClient(Context context, TaskMessageHandler handler, ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.logger = defaultLogger;
    }


    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        failureCallback.onFailure(connectionResult);
    }

    @Override
    public final void onConnected(android.os.Bundle bundle) {
        connector.connect(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        connector.disconnect();
    }
}
