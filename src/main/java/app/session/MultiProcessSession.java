/*
 * Widget session that sends events, state requests and UI trees on to a SessionDelegate built for
 * the same app widget id, logging under the tag GWT:MultiProcessSession. It records in an atomic
 * flag whether a non-empty tree has ever been processed. extras is always null.
 */
package app.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.core.AbstractSession;
import intents.IntentFilterUtil;
import app.util.CommonUtils;
import androidx.glance.EmittableWithChildren;
import androidx.glance.appwidget.AppWidgetId;
import app.glance.session.SessionDelegate;
import androidx.glance.appwidget.GlanceAppWidget;
import kotlin.Unit;

public final class MultiProcessSession extends WidgetSession {
    public final AtomicBoolean failed;
    public final Bundle extras;
    public final SessionDelegate delegate;
    public final GlanceAppWidget sessionConfig;

    public MultiProcessSession(AppWidgetId appWidgetId, GlanceAppWidget sessionConfig) {
        super(CommonUtils.getSubtitleForId(appWidgetId.getAppWidgetId()));
        this.sessionConfig = sessionConfig;
        this.extras = null;
        // The delegate is created once per session, so every forwarded call and
        // createMultiProcessSession share it.
        this.delegate = new SessionDelegate(sessionConfig, appWidgetId, null, 248);
        this.failed = new AtomicBoolean(false);
    }

    @Override // app.session.WidgetSession
    public final Object onRequest(Context context, Object obj, Continuation continuation) {
        String message = "processEvent-" + getLabel() + "-" + obj;
        IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "GWT:MultiProcessSession");
        Object onRequest = this.delegate.onRequest(context, obj, continuation);
        // The delegate's result is dropped: a suspended call passes COROUTINE_SUSPENDED up, and a
        // completed call returns Unit.
        return onRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? onRequest : Unit.INSTANCE;
    }

    @Override // app.session.WidgetSession
    public final AbstractSession createMultiProcessSession() {
        return this.delegate;
    }

    @Override // app.session.WidgetSession
    public final Function2 getState(Context context) {
        return this.delegate.getState(context);
    }

    @Override // app.session.WidgetSession
    public final Object processEmittableTree(Context context, EmittableWithChildren root, Continuation continuation) {
        String message = "processEmittableTree-" + getLabel();
        Log.i("GWT:MultiProcessSession", com.bumptech.glide.c_2.i + " " + message);
        if (!SessionDelegate.isEmptyTree(root)) {
            // The flag is only ever set, never cleared here. Once a non-empty root is seen it
            // stays true, and the AtomicBoolean makes it visible across threads.
            this.failed.set(true);
        }
        return this.delegate.processEmittableTree(context, root, continuation);
    }
}
