package ae;

import androidx.compose.runtime.Composer;
import androidx.glance.CompositionLocalsKt;

import app.glance.template.WidgetUtils;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widget.update.WidgetSettings;

/**
 * The widget drawn in the widget settings screen's preview: the buds controller widget's layout
 * that app.widget.WidgetPreview draws, at the preview's size, for the settings as the screen holds
 * them (not yet stored). Kind 2 of the merged preview.NoiseReductionMessage, built here since that
 * merged class is held by no file.
 */
public final class WidgetSettingPreviewContent implements Function2<Composer, Integer, Unit> {
    public final WidgetSettingBaseActivity activity;
    public final WidgetSettings widgetInfo;

    public WidgetSettingPreviewContent(WidgetSettingBaseActivity activity, WidgetSettings widgetInfo) {
        this.activity = activity;
        this.widgetInfo = widgetInfo;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing the content reads has changed: the composer may skip the whole group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        long size = x1.e_2.packed(composer.consume(CompositionLocalsKt.getLocalSize()));
        new app.widget.WidgetPreview().PreviewContent(activity, widgetInfo, WidgetUtils.isLightTheme(activity, widgetInfo),
                WidgetBudsControllerProvider.class, false, size, 1.0f, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
