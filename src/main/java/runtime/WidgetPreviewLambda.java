package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ae.WidgetSettingBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widget.update.WidgetSettings;

/**
 * Restart block of the settings screen's widget preview: on recomposition it draws the preview
 * again for the same settings, with the change flags it was first called with (marked forced).
 * kind tells which restartable group registered it (3: the widget preview).
 */
public final class WidgetPreviewLambda implements Function2<Composer, Integer, Unit> {
    public final WidgetSettingBaseActivity activity;
    public final WidgetSettings widgetInfo;
    public final int changed;
    public final int kind;

    public WidgetPreviewLambda(WidgetSettingBaseActivity activity, WidgetSettings widgetInfo, int changed, int kind) {
        this.activity = activity;
        this.widgetInfo = widgetInfo;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        activity.renderWidgetPreview(widgetInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
