package app.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.internal.SessionState;
import o4.CoreService;
import intents.IntentFilterUtil;
import qk.ComposeUtils;
import r3.EmittableRoot;
import androidx.glance.appwidget.AppWidgetId;
import app.glance.session.SessionDelegate;
import app.glance.session.WidgetUpdater;
import kotlin.Unit;

public final class MultiProcessSession extends WidgetSession {
    public final AtomicBoolean failed;
    public final Bundle extras;
    public final SessionDelegate delegate;
    public final WidgetUpdater sessionConfig;

    public MultiProcessSession(AppWidgetId appWidgetId, WidgetUpdater sessionConfig) {
        super(ComposeUtils.createScope(appWidgetId.id));
        this.sessionConfig = sessionConfig;
        this.extras = null;
        // All real work goes to this delegate; this class adds logging and the failed flag.
        this.delegate = new SessionDelegate(sessionConfig, appWidgetId, null, 248);
        this.failed = new AtomicBoolean(false);
    }

    @Override // app.session.WidgetSession
    public final Object onRequest(Context context, Object obj, Continuation continuation) {
        String message = "processEvent-" + this.name + "-" + obj;
        IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:MultiProcessSession");
        Object onRequest = this.delegate.onRequest(context, obj, continuation);
        // The suspension marker passes through; any completed result is replaced with Unit.
        return onRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? onRequest : Unit.INSTANCE;
    }

    @Override // app.session.WidgetSession
    public final CoreService createMultiProcessSession() {
        // Returns the same delegate on every call, so all callers share one instance.
        return this.delegate;
    }

    @Override // app.session.WidgetSession
    public final SessionState getState(Context context) {
        return this.delegate.getState(context);
    }

    @Override // app.session.WidgetSession
    public final Object processEmittableTree(Context context, EmittableRoot root, Continuation continuation) {
        String message = "processEmittableTree-" + this.name;
        Log.i("GWT:MultiProcessSession", com.bumptech.glide.c_2.i + " " + message);
        // failed is set once any non-empty tree arrives and is never cleared here. The tree is
        // forwarded whether or not it is empty.
        if (!ComposeUtils.isEmptyTree(root)) {
            this.failed.set(true);
        }
        return this.delegate.processEmittableTree(context, root, continuation);
    }
}
