/*
 * Process-wide singleton holding shared self-diagnostics state, including the bound-service flag,
 * the client message handler, the device address and the last and pending client requests. Its
 * objectCache maps a Class object to one reusable instance of that class. The get methods either
 * return the cached instance, creating and storing it on first use, or hand out a fresh object,
 * depending on the method and its flag. getSDBudsMessageHandler only works once serviceBound has
 * been set to true.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logEnter;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithTag;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.ConnectionStateManager;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDBudsMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;

import java.util.HashMap;

public class SDInstanceHolder {

    /**
     * Created lazily by getInstance; the field is public, so code that reads it directly may see
     * null before the first getInstance call.
     */
    public static SDInstanceHolder instance;

    /**
     * Raw map keyed by Class, with an instance of that class as the value; callers cast on read,
     * so putting a mismatched value under a key causes a ClassCastException at the next get.
     */
    public final HashMap objectCache;

    /**
     * Boxed Boolean that is unboxed in getSDBudsMessageHandler, so setting it to null there would
     * throw a NullPointerException.
     */
    public Boolean serviceBound;

    public SDClientMessageHandler clientMessageHandler;

    public String deviceAddress;
    public ClientRequestFormat lastClientRequest;
    public ClientRequestFormat pendingClientRequest;

    public SDInstanceHolder() {
        objectCache = new HashMap();

        serviceBound = false;
        clientMessageHandler = null;
        deviceAddress = null;
        lastClientRequest = null;
        pendingClientRequest = null;
    }

    /**
     * Only the creation of the instance is synchronized; the cache accessors below are not.
     */
    public static synchronized SDInstanceHolder getInstance() {
        if (instance == null) {
            instance = new SDInstanceHolder();
        }
        return instance;
    }

    /**
     * One Bundle is shared by all callers, so data put in it by one caller is visible to the next.
     */
    public final Bundle getBundle() {
        Bundle bundle = (Bundle) objectCache.get(Bundle.class);
        if (bundle == null) {
            bundle = new Bundle();
            objectCache.put(Bundle.class, bundle);
        }
        return bundle;
    }

    public final Gson getGson() {
        Gson gson = (Gson) objectCache.get(Gson.class);
        if (gson == null) {
            gson = new Gson();
            objectCache.put(Gson.class, gson);
        }
        return gson;
    }

    /**
     * With shouldCache true, the cached manager is reused or created. With false, a new manager is
     * created and also replaces the cached one, so later cached calls return that newest manager.
     */
    public final ConnectionStateManager getConnectionStateManager(boolean shouldCache) {
        logEnter("SDInstanceHolder", "getConnectionStateManager");

        if (shouldCache) {
            ConnectionStateManager manager = (ConnectionStateManager) objectCache.get(ConnectionStateManager.class);
            if (manager == null) {
                manager = new ConnectionStateManager();
                objectCache.put(ConnectionStateManager.class, manager);
            }
            return manager;
        } else {
            ConnectionStateManager newManager = new ConnectionStateManager();
            objectCache.put(ConnectionStateManager.class, newManager);
            return newManager;
        }
    }

    /**
     * Unlike getConnectionStateManager, the uncached path returns a fresh object without touching
     * the cache.
     */
    public final ClientTestResultFormat getClientTestResultFormat(boolean shouldCache) {
        if (shouldCache) {
            ClientTestResultFormat resultFormat = (ClientTestResultFormat) objectCache.get(ClientTestResultFormat.class);
            if (resultFormat == null) {
                resultFormat = new ClientTestResultFormat();
                objectCache.put(ClientTestResultFormat.class, resultFormat);
            }
            return resultFormat;
        } else {
            ClientTestResultFormat newResultFormat = new ClientTestResultFormat();
            return newResultFormat;
        }
    }

    public final ClientTestResponseFormat getClientTestResponseFormat(boolean shouldCache) {
        if (shouldCache) {
            ClientTestResponseFormat responseFormat = (ClientTestResponseFormat) objectCache.get(ClientTestResponseFormat.class);
            if (responseFormat == null) {
                responseFormat = new ClientTestResponseFormat();
                objectCache.put(ClientTestResponseFormat.class, responseFormat);
            }
            return responseFormat;
        } else {
            ClientTestResponseFormat newResponseFormat = new ClientTestResponseFormat();
            return newResponseFormat;
        }
    }

    /**
     * Returns null while serviceBound is false. The handler is built with the context of the first
     * successful call, and later contexts are ignored because the cached handler is reused.
     */
    public final SDBudsMessageHandler getSDBudsMessageHandler(Context context) {
        if(serviceBound) {
            SDBudsMessageHandler sdMessageHandler = (SDBudsMessageHandler) objectCache.get(SDBudsMessageHandler.class);
            if (sdMessageHandler == null) {
                sdMessageHandler = new SDBudsMessageHandler(context);
                objectCache.put(SDBudsMessageHandler.class, sdMessageHandler);
            }
            return sdMessageHandler;
        } else {
            logMessageWithTag("SDInstanceHolder", "getSDBudsMessageHandler", "Service not Bound");
        }
        return null;
    }
}
