/*
 * Base app-widget receiver that updates its widgets either through Glance or through runnables
 * posted to a Handler, chosen once per instance by the subclass via shouldUseGlance. When Glance
 * is on, lifecycle callbacks are also passed to the superclass and each widget id gets its own
 * coroutine on the main dispatcher. When Glance is off, WidgetIdsUpdateRunnable or
 * WidgetOptionsUpdateRunnable does the work. Deleting widgets clears their stored per-widget
 * preferences, and enabling or disabling logs widget presence.
 */
package ae;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import app.darkmode.BundleFormatter;

import app.darkmode.ConsumerDispatcher;

import app.glance.template.LoggingWidgetReceiver;

import app.glance.template.TemplateAppWidget;

import jobs.WidgetOptionsUpdateRunnable;


import kotlinx.coroutines.Dispatchers;


import kotlinx.coroutines.BuildersKt;

import logging.AppLog;

import app.support.SizeHolder;

import tasks.WidgetIdsUpdateRunnable;

import kotlin.jvm.internal.Intrinsics;

import widget.update.WidgetPreferences;

import widget.update.WidgetUtils;

public abstract class WidgetBaseProvider extends LoggingWidgetReceiver {

    public final TemplateAppWidget stateDefinition;
    public final boolean glanceEnabled;
    public static final int MODE_NONE = 0;

    public WidgetBaseProvider() {
        // Both abstract calls run inside this constructor, before any subclass field initializers
        // or constructor body, so overrides must not rely on subclass state.
        stateDefinition = createStateDefinition();
        glanceEnabled = shouldUseGlance();
    }

    /**
     * Does nothing unless glanceEnabled is set. Otherwise it logs the id and launches one
     * coroutine per call in a new main-dispatcher scope, which runs UpdateGlanceWidget with this
     * context, id and provider.
     */
    public final void updateGlanceAppWidget2(
            final Context context,
            final AppWidgetManager appWidgetManager,
            final int appWidgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        if (!glanceEnabled) {
            return;
        }
        AppLog.log("Piano_WidgetBaseProvider", "updateGlanceAppWidget(" + appWidgetId + ")");
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // launch returns at once and the update runs later on the main thread, so callers cannot
        // assume it has finished when this method returns.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateGlanceWidget(context, appWidgetId, this).invoke(continuation));
    }
    abstract public TemplateAppWidget createStateDefinition();

    abstract public boolean shouldUseGlance();

    abstract public RemoteViews createRemoteViews(int mode, Context context, String account);

    /**
     * Collects every id bound to this provider's runtime class, so a subclass refreshes only its
     * own widgets.
     */
    public final void updateAll(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        Intrinsics.checkNotNull(appWidgetIds);
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Glance mode updates each id separately, and an empty array does nothing. Otherwise a single
     * WidgetIdsUpdateRunnable receives the whole array, even when it is empty.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        //update glance app widget
        if (glanceEnabled) {
            if (appWidgetIds.length != 0) {
                for (int widgetId : appWidgetIds) {
                    updateGlanceAppWidget2(context, appWidgetManager, widgetId);
                }
            }
        } else {
            (new Handler()).post(new WidgetIdsUpdateRunnable(appWidgetIds, this, context, appWidgetManager));
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(newOptions, "newOptions");
        if(glanceEnabled) {
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        }

        SizeHolder sb = new SizeHolder();
        sb.value = "getAppWidgetOptions = ";
        // Each key of newOptions passes through a ConsumerDispatcher to a BundleFormatter that
        // shares sb and the bundle; sb.value, starting with the prefix above, is what gets logged.
        newOptions.keySet().stream().forEach(new ConsumerDispatcher(2, new BundleFormatter(sb,newOptions, 2)));

        AppLog.log("Piano_WidgetBaseProvider", "onAppWidgetOptionsChanged appWidgetId : " + appWidgetId + " , option= " + sb.value);

        // A fresh manager instance is fetched here rather than reusing the parameter.
        AppWidgetManager appWidgetManagerInstance = AppWidgetManager.getInstance(context);
        // Non-Glance widgets return after posting; Glance widgets fall through to a per-id update.
        if (!glanceEnabled) {
            (new Handler()).post(new WidgetOptionsUpdateRunnable(appWidgetManagerInstance, appWidgetId, this, context));
            return;
        }
        Intrinsics.checkNotNull(appWidgetManagerInstance);
        updateGlanceAppWidget2(context, appWidgetManagerInstance, appWidgetId);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        if (glanceEnabled) {
            super.onDeleted(context, appWidgetIds);
        }
        WidgetPreferences widgetPreferences = new WidgetPreferences(context, getClass());
        // Each id gets its own editor and apply, removing ten keys per deleted widget; an empty
        // array touches nothing. This cleanup runs in both modes.
        for (int appWidgetId : appWidgetIds) {
            // Mode 4 is Context.MODE_MULTI_PROCESS; the file is named preference_widget.
            SharedPreferences.Editor editor = widgetPreferences.context.getSharedPreferences("preference_widget", 4).edit();
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_id"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_style_alpha"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_style_color"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_style_dark_mode"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.theme_mode_match_phone"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_version"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_version_sdk"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_type"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_shape"));
            editor.remove(widgetPreferences.buildKey(appWidgetId, "preference_widget.widget_background"));
            // apply writes to disk asynchronously, so the removals may not be persisted when
            // onDeleted returns.
            editor.apply();
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (glanceEnabled) {
            super.onDisabled(context);
        }
        WidgetUtils instance = WidgetUtils.INSTANCE;
        // Presence is logged in both modes, after the optional superclass call.
        WidgetUtils.logWidgetPresence(context);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (glanceEnabled) {
            super.onEnabled(context);
        }
        WidgetUtils instance = WidgetUtils.INSTANCE;
        WidgetUtils.logWidgetPresence(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // In Glance mode the superclass handles the update, and updateWidgets then also launches a
        // coroutine per id.
        if(glanceEnabled) {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
        }
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

}
