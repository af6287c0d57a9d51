package boxlayout;

import androidx.compose.runtime.Composer;

import ae.WidgetSettingBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the widget settings screen's Compose preview view: draws the rounded preview box
 * holding the widget as the current settings show it. kind names the screen the content belongs
 * to (11: the widget settings screen).
 */
public final class GlancePreviewLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final WidgetSettingBaseActivity activity;

    public GlancePreviewLambda(int kind, WidgetSettingBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing the content reads has changed: the composer may skip the whole group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WidgetSettingBaseActivity.renderPreviewContainer(activity, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
