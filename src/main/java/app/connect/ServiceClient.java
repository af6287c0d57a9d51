package app.connect;

import android.content.Context;
import android.os.Handler;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import app.task.TaskMessageHandler;

import common.ClientSettings;

import connection.ConnectionResult;

import connector.Connector;
import connector.NoOpLogger;

import java.util.Set;

import logging.Logger;

import service.ServiceClientBase;

/**
 * Forwards connection callbacks: failures go to failureCallback, connect and suspend go to
 * connector.
 */
public final class ServiceClient extends ServiceClientBase implements ConnectionCallbacks, ConnectionFailedListener {
    public static final Logger defaultLogger = NoOpLogger.INSTANCE;
    /**
     * Neither failureCallback nor connector is set by the constructor. Each must be assigned
     * before its callback fires, or that callback throws NullPointerException.
     */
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
        // The logger always starts as the shared no-op instance.
        this.logger = defaultLogger;
    }


    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        failureCallback.onFailure(connectionResult);
    }

    @Override
    public final void onConnected() {
        connector.connect(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        connector.disconnect();
    }
}
