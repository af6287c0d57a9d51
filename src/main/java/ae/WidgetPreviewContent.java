package ae;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceId;
import androidx.glance.appwidget.GlanceAppWidgetManager;

import app.glance.template.WidgetUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widget.update.WidgetPreferences;
import widget.update.WidgetSettings;

/**
 * The content of a cover widget inside its frame (see WidgetPreview): the layout
 * app.widget.WidgetPreview draws for the provider's kind, at the widget's size, for the settings
 * its provider stored.
 */
public final class WidgetPreviewContent implements Function2<Composer, Integer, Unit> {
    public final WidgetPreview preview;

    public WidgetPreviewContent(WidgetPreview preview) {
        this.preview = preview;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing the content reads has changed: the composer may skip the whole group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(CompositionLocalsKt.getLocalContext());
        GlanceId glanceId = (GlanceId) composer.consume(CompositionLocalsKt.getLocalGlanceId());
        Class<?> providerClass = preview.getWidgetProvider().getClass();
        int widgetId = new GlanceAppWidgetManager(context).getAppWidgetId(glanceId);
        WidgetSettings settings = new WidgetPreferences(context, providerClass).loadSettings(widgetId);
        long size = x1.e_2.packed(composer.consume(CompositionLocalsKt.getLocalSize()));
        new app.widget.WidgetPreview().PreviewContent(context, settings, WidgetUtils.isLightTheme(context, settings),
                providerClass, false, size, 1.0f, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
