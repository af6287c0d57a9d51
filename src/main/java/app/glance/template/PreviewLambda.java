package app.glance.template;

import app.support.LambdaBase;
import app.util.CommonUtils;
import c0.ComposeContext;
import c0.ComposeContextImpl;
import c0.LocalKey;
import ik.TwoArgFunction;
import intents.IntentFilterUtil;
import r3.LocalThemeKeys;
import app.kt.NoResult;

public final class PreviewLambda extends LambdaBase implements TwoArgFunction {
    public final int variant;
    public final TemplateAppWidget AppCompatTheme;

    public PreviewLambda(TemplateAppWidget templateAppWidget, int i) {
        this.variant = i;
        this.AppCompatTheme = templateAppWidget;
        super(2);
    }

    public final void render(ComposeContext composer, int intValue) {
        int variant = this.variant;
        TemplateAppWidget templateAppWidget = this.AppCompatTheme;
        switch (variant) {
            case 0:
                // Skips only when no parameter changed and the composer permits skipping;
                // otherwise it must recompose.
                if ((intValue & 11) == 2) {
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Variants 0 and 1 render identically.
                templateAppWidget.provideContent(composer, 8);
                return;
            case 1:
                if ((intValue & 11) == 2) {
                    ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                templateAppWidget.provideContent(composer, 8);
                return;
            default:
                if ((intValue & 11) == 2) {
                    ComposeContextImpl composerImpl3 = (ComposeContextImpl) composer;
                    if (composerImpl3.isSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                // The default variant logs the widget id before rendering through the
                // restart-scoped path.
                LocalKey widgetIdKey = LocalThemeKeys.widgetId;
                String str = "[template-1.0.14] providePreview: widgetId=" + ((ComposeContextImpl) composer).consume(widgetIdKey);
                CommonUtils.checkParameterNotNull(str, "msg");
                // The prefix is the one LoggingWidgetReceiver stores, so it is only set after a
                // broadcast has passed through there.
                IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", str, "GWT:TemplateAppWidget");
                templateAppWidget.contentWithRestartScope(composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoResult unit = NoResult.INSTANCE;
        switch (this.variant) {
            case 0:
                render((ComposeContext) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                render((ComposeContext) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((ComposeContext) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
