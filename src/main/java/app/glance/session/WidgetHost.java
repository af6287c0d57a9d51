package app.glance.session;

import android.content.Context;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import ae.WidgetBaseProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The widget providers' Glance receiver: Glance runs each widget event (update, resize, action,
 * delete) of the provider's template widget, the one WidgetBaseProvider built.
 */
public abstract class WidgetHost extends GlanceAppWidgetReceiver {
    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return ((WidgetBaseProvider) this).stateDefinition;
    }

    /**
     * Records this receiver and its widget with Glance's widget manager, in scope (so that the
     * manager can list the widget's ids), as the receiver does before each event.
     */
    public final void attachScope(CoroutineScope scope, Context context) {
        GlanceAppWidgetManager manager = new GlanceAppWidgetManager(context);
        GlanceAppWidget widget = getGlanceAppWidget();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> manager.updateReceiver$glance_appwidget_release(this, widget, continuation));
    }
}
