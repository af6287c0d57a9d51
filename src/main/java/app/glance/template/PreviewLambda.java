/*
 * A composable Function2 whose variant decides what it renders. Variants 0 and 1 call
 * widget.provideContent. Any other variant logs the widget id taken from LocalThemeKeys.widgetId
 * and then calls widget.contentWithRestartScope. ContentLambda creates variant 0 as the child of
 * its size provider. In every variant, render first skips the whole group when the change flags
 * and the composer allow it, so nothing is logged or composed on a skipped pass.
 */
package app.glance.template;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function2;
import intents.IntentFilterUtil;
import r3.LocalThemeKeys;
import kotlin.Unit;

public final class PreviewLambda extends Lambda implements Function2 {
    public final int variant;
    public final TemplateAppWidget widget;

    public PreviewLambda(TemplateAppWidget templateAppWidget, int i) {
        super(2);
        this.variant = i;
        this.widget = templateAppWidget;
    }

    /**
     * The Integer flags are already unboxed by invoke. The variant and widget are read once into
     * locals before the switch.
     */
    public final void render(Composer composer, int intValue) {
        int variant = this.variant;
        TemplateAppWidget templateAppWidget = this.widget;
        switch (variant) {
            case 0:
                // (flags & 11) == 2 means nothing changed. For example, flags 2 gives 2 and the
                // group is skipped only if the composer is skipping, while flags 0 or 3 always
                // falls through to provideContent.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                templateAppWidget.provideContent(composer, 8);
                return;
            case 1:
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                templateAppWidget.provideContent(composer, 8);
                return;
            default:
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocal widgetIdKey = LocalThemeKeys.widgetId;
                // The id is read from the current composition, so the logged value is whatever the
                // nearest provider of LocalThemeKeys.widgetId supplies.
                String str = "[template-1.0.14] providePreview: widgetId=" + ((ComposerImpl) composer).consume(widgetIdKey);
                Intrinsics.checkNotNullParameter(str, "msg");
                IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", str, "GWT:TemplateAppWidget");
                templateAppWidget.contentWithRestartScope(composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // All three branches unbox the flags and call render, which dispatches on the variant
        // itself. Each branch returns Unit, as Function2 requires.
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
