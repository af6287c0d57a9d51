package app.glance.session;

import android.content.Context;
import android.os.Bundle;

import androidx.glance.EmittableWithChildren;
import androidx.glance.appwidget.AppWidgetId;
import androidx.glance.appwidget.AppWidgetSession;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.IgnoreResultKt;
import androidx.glance.state.GlanceState;

import app.core.AbstractSession;
import app.util.CommonUtils;
import app.widget.UpdateEvent;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Glance's session of one app widget under the app's session: its content, the trees it emits
 * (turned into the widget's RemoteViews) and the requests queued to it (update, new options,
 * action lambdas). Glance's AppWidgetSession, its events and its empty-result check are
 * Kotlin-internal and no public API composes and publishes a widget's tree, so this class is Java
 * and calls their public members.
 */
public final class SessionDelegate extends AbstractSession implements SessionEndpoint {
    public final AppWidgetSession session;

    /**
     * The session's other arguments take their defaults: the state store, no lambda receiver, the
     * widget's size mode, published.
     */
    public SessionDelegate(GlanceAppWidget widget, AppWidgetId appWidgetId, Bundle options) {
        super(CommonUtils.getSubtitle(appWidgetId));
        this.session = new AppWidgetSession(widget, appWidgetId, options, GlanceState.INSTANCE, null,
                widget.getSizeMode(), true, null);
    }

    /** The call with the mask of the arguments left to their defaults (all after the options). */
    public SessionDelegate(GlanceAppWidget widget, AppWidgetId appWidgetId, Bundle options, int defaults) {
        this(widget, appWidgetId, options);
    }

    /** True when the tree is Glance's ignore-result marker, which is not to be shown. */
    public static boolean isEmptyTree(EmittableWithChildren root) {
        return IgnoreResultKt.shouldIgnoreResult(root);
    }

    @Override
    public EmittableWithChildren createBuffer() {
        return this.session.createRootEmittable();
    }

    @Override
    public Object onRequest(Context context, Object request, Continuation continuation) {
        Object event = request == UpdateEvent.INSTANCE ? AppWidgetSession.UpdateGlanceState.INSTANCE : request;
        return this.session.processEvent(context, event, continuation);
    }

    public Function2 getState(Context context) {
        return this.session.provideGlance(context);
    }

    public Object processEmittableTree(Context context, EmittableWithChildren root, Continuation continuation) {
        return this.session.processEmittableTree(context, root, continuation);
    }

    @Override
    public Object fetch(String key, Continuation continuation) {
        return send(new AppWidgetSession.RunLambda(key), continuation);
    }

    @Override
    public Object handle(OptionsRequest request, Continuation continuation) {
        return send(new AppWidgetSession.UpdateAppWidgetOptions(request.getOptions()), continuation);
    }
}
