/*
 * Pushes newly built RemoteViews to the AppWidgetManager for each given widget id, one update call
 * per id in array order. The ids, provider, context and manager are fixed at construction.
 */
package tasks;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import ae.WidgetBaseProvider;

/**
 * The non-Glance update of a provider's widgets: each id gets the RemoteViews the provider builds
 * for it.
 */
public final class WidgetIdsUpdateRunnable implements Runnable {
    public final int[] appWidgetIds;
    public final WidgetBaseProvider provider;
    public final Context context;
    public final AppWidgetManager appWidgetManager;

    public WidgetIdsUpdateRunnable(int[] appWidgetIds, WidgetBaseProvider provider, Context context, AppWidgetManager appWidgetManager) {
        this.appWidgetIds = appWidgetIds;
        this.provider = provider;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public void run() {
        for (int appWidgetId : appWidgetIds) {
            // Null goes to createRemoteViews as its third argument; an empty id array makes run do
            // nothing.
            appWidgetManager.updateAppWidget(appWidgetId, provider.createRemoteViews(appWidgetId, context, null));
        }
    }
}
