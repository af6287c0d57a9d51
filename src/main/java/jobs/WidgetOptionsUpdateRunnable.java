package jobs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import ae.WidgetBaseProvider;

/**
 * The non-Glance update of one widget whose options (size) changed: it gets the RemoteViews the
 * provider builds for it anew.
 */
public final class WidgetOptionsUpdateRunnable implements Runnable {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final WidgetBaseProvider provider;
    public final Context context;

    public WidgetOptionsUpdateRunnable(AppWidgetManager appWidgetManager, int appWidgetId, WidgetBaseProvider provider, Context context) {
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void run() {
        appWidgetManager.updateAppWidget(appWidgetId, provider.createRemoteViews(appWidgetId, context, null));
    }
}
