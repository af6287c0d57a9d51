/*
 * One ServiceConnection class serves two bindings, told apart by kind. With kind 0 the target is a
 * CustomTabBrowser, and connecting launches a Custom Tab: the binder is wrapped as
 * ICustomTabsService, the service is warmed up, a session is created if the browser has none, and
 * a VIEW intent carrying session, color, share-state and header extras is started. With kind 1 the
 * target is a DmaConnectionHolder, and connecting asks the remote interface for a token string.
 * The token is then either handed to payload as a TokenCallback, or the holder is released and
 * marked failed. Disconnecting drops the references each kind stored, so the next connection
 * starts over.
 */
package browser;

import aidl.CustomTabsConstants;
import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsService;
import aidl.SessionBinder;
import aidl.SessionToken;

import core.ColorScheme;
import core.PreviewRepository;
import app.core.TypedHolder;

import app.push.CheckBoxAllLayout;

import tips.TipsCallback;

import dma.DmaConnectionHolder;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.glance.appwidget.protobuf.g_2;

import java.lang.ref.WeakReference;

import diagmon.DMAInterfaceProxy;
import diagmon.DmaConstants;
import diagmon.IDMAInterface;

import token.TokenCallback;

import compat.PreviewFlags;

import kotlinx.coroutines.c0_2;

import tabs.AcceptLanguageProvider;
import tabs.CallbackWrapper;
import tabs.SessionRecord;

import app.util.CommonUtils;

public final class CustomTabServiceConnection implements ServiceConnection {
    // 0: custom tabs service, 1: DMA service
    public final int kind;
    /**
     * A CustomTabBrowser for kind 0 or a DmaConnectionHolder for kind 1; every cast in this class
     * depends on kind matching this type.
     */
    public final Object target;
    /**
     * For kind 1 this is the callback given at construction. For kind 0 the constructor does not
     * set it, and it must hold a Context before the service connects.
     */
    public Object payload;

    public CustomTabServiceConnection(CustomTabBrowser customTabBrowser) {
        this.kind = 0;
        this.target = customTabBrowser;
    }

    public CustomTabServiceConnection(DmaConnectionHolder dmaConnectionHolder, TipsCallback tipsCallback) {
        this.kind = 1;
        this.target = dmaConnectionHolder;
        this.payload = tipsCallback;
    }

    public final void launchCustomTab(ComponentName componentName, IBinder binder) {
        // Fails fast when payload was never set to a Context, before any wrapping or launching
        // happens.
        if ((Context) this.payload == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        } else {
            int i = CustomTabsConstants.initMarker;
            ICustomTabsService customTabsServiceProxy;
            if (binder == null) {
                customTabsServiceProxy = null;
            } else {
                // A binder from the same process returns its local ICustomTabsService object,
                // which is used directly; a remote binder is wrapped in a CustomTabsServiceProxy
                // that sends calls over IPC. A null binder leaves the service null.
                IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                if (localInterface != null && localInterface instanceof ICustomTabsService) {
                    customTabsServiceProxy = (ICustomTabsService) localInterface;
                } else {
                    customTabsServiceProxy = new CustomTabsServiceProxy(binder);
                }
            }

            Context context = (Context) this.payload;
            PreviewRepository connection = new PreviewRepository(this, customTabsServiceProxy, componentName, context);
            CustomTabBrowser bundle = (CustomTabBrowser) this.target;
            // If the object weakly held in b has been collected, nothing is stored and no tab is
            // launched.
            if (((WeakReference) bundle.b).get() != null) {
                bundle.connection = connection;

                // warmup lets the browser prepare ahead of the launch; a RemoteException here is
                // ignored so that the tab still opens.
                try {
                    ((CustomTabsServiceProxy) customTabsServiceProxy).warmup();
                } catch (RemoteException e) {
                }

                Activity activity1 = (Activity) ((WeakReference) bundle.b).get();
                PreviewRepository connection1 = bundle.connection;
                if (connection1 == null) {
                    bundle.session = null;
                } else if (bundle.session == null) {
                    g_2 mSessionCallback = new g_2(null);
                    CallbackWrapper callback = new CallbackWrapper(mSessionCallback);
                    Object service = connection1.sessionStub;
                    boolean newSession;
                    try {
                        newSession = ((CustomTabsServiceProxy) (ICustomTabsService) service).newSession(callback);
                    } catch (RemoteException e) {
                        newSession = false;
                    }

                    SessionRecord createdSession;
                    // If newSession returns false or throws RemoteException, session becomes null
                    // and the tab opens without a session.
                    if (newSession) {
                        createdSession = new SessionRecord((ICustomTabsService) service, callback, (ComponentName) connection1.componentName);
                    } else {
                        createdSession = null;
                    }

                    bundle.session = createdSession;
                }

                SessionRecord session = bundle.session;
                Intent intent = new Intent("android.intent.action.VIEW");
                CheckBoxAllLayout builder = new CheckBoxAllLayout(1);
                // With a session, the intent is pinned to the session's browser package and
                // carries the session binder, plus the session's PendingIntent as its id when one
                // exists.
                if (session != null) {
                    intent.setPackage(((ComponentName) session.component).getPackageName());
                    SessionBinder sessionBinder = (SessionBinder) (SessionToken) session.session;
                    PendingIntent pendingIntent1 = (PendingIntent) session.pendingIntent;
                    Bundle sessionExtras = new Bundle();
                    sessionExtras.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                    if (pendingIntent1 != null) {
                        sessionExtras.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent1);
                    }

                    intent.putExtras(sessionExtras);
                }

                // The browser recognises a Custom Tabs intent by the presence of the SESSION key,
                // so the key is added with a null binder when no session supplied one.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle emptySessionExtras = new Bundle();
                    emptySessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(emptySessionExtras);
                }

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Integer toolbarColor = (Integer) builder.toolbarColor;
                Integer secondaryToolbarColor = (Integer) builder.secondaryToolbarColor;
                Integer navigationBarColor = (Integer) builder.navigationBarColor;
                Integer navigationBarDividerColor = (Integer) builder.navigationBarDividerColor;
                ColorScheme colorScheme = new ColorScheme(toolbarColor, secondaryToolbarColor, navigationBarColor, navigationBarDividerColor);
                // Only colors that are set become extras; if all four are null, the bundle is
                // empty and adds nothing.
                Bundle colorExtras = new Bundle();
                if (toolbarColor != null) {
                    colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }

                Integer secondaryToolbar = (Integer) colorScheme.secondaryToolbar;
                if (secondaryToolbar != null) {
                    colorExtras.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbar);
                }

                Integer navigationBar = (Integer) colorScheme.navBar;
                if (navigationBar != null) {
                    colorExtras.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBar);
                }

                Integer navigationBarDivider = (Integer) colorScheme.navBarDivider;
                if (navigationBarDivider != null) {
                    colorExtras.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDivider);
                }

                intent.putExtras(colorExtras);
                // 0 is the default share state, which leaves the share option to the browser.
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                String lang = AcceptLanguageProvider.getAcceptLanguage();
                // The Accept-Language header is added only for a non-empty value, and it never
                // overwrites a value already in the headers bundle, which is reused if present.
                if (!TextUtils.isEmpty(lang)) {
                    Bundle headers = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                    if (!headers.containsKey("Accept-Language")) {
                        headers.putString("Accept-Language", lang);
                        intent.putExtra("com.android.browser.headers", headers);
                    }
                }

                // first holds the intent and second holds the start options, which stay null here.
                TypedHolder customTabsIntent = new TypedHolder(intent, 2, null);
                Bundle args = (Bundle) bundle.d;
                // A non-null Bundle in d is written under the same headers key, which replaces the
                // whole bundle built above, including any Accept-Language entry.
                if (args != null) {
                    ((Intent) customTabsIntent.first).putExtra("com.android.browser.headers", args);
                }

                ((Intent) customTabsIntent.first).setData(Uri.parse((String) bundle.c));
                Intent launchIntent = (Intent) customTabsIntent.first;
                Bundle startOptions = (Bundle) customTabsIntent.second;
                Object lock = PreviewFlags.lock;
                activity1.startActivity(launchIntent, startOptions);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // Kind 0 launches the tab and returns; every other kind falls through to the token path
        // below.
        switch (this.kind) {
            case 0: {
                this.launchCustomTab(componentName, binder);
                return;
            }
        }
        DmaConnectionHolder this_;
        Object obj = this.target;
        try {
            {
                this_ = (DmaConnectionHolder) obj;

                int i = DmaConstants.initMarker;

                IDMAInterface result;
                if (binder == null) {
                    result = null;
                } else {
                    // Same local-or-proxy choice as for the Custom Tabs binder, keyed by the DMA
                    // interface descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.sec.android.diagmonagent.sa.IDMAInterface");
                    if (localInterface != null && localInterface instanceof IDMAInterface) {
                        result = (IDMAInterface) localInterface;
                    } else {
                        result = new DMAInterfaceProxy(binder);
                    }
                }

                // Stored on the holder before the token call; with a null binder the next call
                // throws, and the catch below marks the holder failed.
                this_.dmaInterface = result;

                DMAInterfaceProxy dmaProxy = (DMAInterfaceProxy) (IDMAInterface) ((DmaConnectionHolder) obj).dmaInterface;
                Parcel _data = Parcel.obtain();

                String _rs;
                Parcel _reply = Parcel.obtain();

                try {
                    // Synchronous call of transaction code 1 with no flags. The interface token
                    // lets the remote side check the descriptor, readException rethrows any error
                    // the service reports, and the reply carries one string.
                    _data.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
                    dmaProxy.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _rs = _reply.readString();
                } finally {
                    // Both parcels go back to the pool whether or not the call throws.
                    _reply.recycle();
                    _data.recycle();

                }
                String token = _rs;

                // A null token counts as failure: the holder is released and flagged failed. A
                // non-null token clears failed and is passed to the callback.
                if (token == null) {
                    ((DmaConnectionHolder) obj).release();
                    ((DmaConnectionHolder) obj).failed = true;
                    c0_2.g("DMABinder", "Token failed");
                } else {
                    ((DmaConnectionHolder) obj).failed = false;
                    ((TokenCallback) this.payload).onToken(token);
                    c0_2.g("DMABinder", "DMA connected");
                }
            }
        } catch (Exception e) {
            // Any exception in the connect path, including a remote error or a failed cast,
            // releases the holder, flags it failed and logs the message.
            this_ = (DmaConnectionHolder) obj;
            this_.release();
            this_.failed = true;
            StringBuilder message = new StringBuilder("failed to connect binder");
            message.append(e.getMessage());
            c0_2.H0(message.toString());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0: {
                CommonUtils.logInfo("CustomTabBrowser", "onServiceDisconnected");
                CustomTabBrowser customTabBrowser = (CustomTabBrowser) this.target;
                // Clearing both fields means the next onServiceConnected builds a new session
                // instead of reusing one from the lost service.
                customTabBrowser.connection = null;
                customTabBrowser.session = null;
                return;
            }
            // Only the interface reference is dropped; failed keeps its last value.
            default:
                ((DmaConnectionHolder) this.target).dmaInterface = null;
        }
    }
}
