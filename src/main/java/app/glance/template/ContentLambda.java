/*
 * Composable body, as a Function2 of Composer and change flags, for the widget's content. It logs
 * the widget id, the shadow flag and the theme colors, provides a size computed from the captured
 * context under LocalThemeKeys.size, and inside that provider composes PreviewLambda variant 0,
 * which calls TemplateAppWidget.provideContent. state, context and widget are fixed at
 * construction and read on every invocation.
 */
package app.glance.template;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import b4.ThemeHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.c0_2;
import app.elsanor.PianoHelper;
import logging.AppLog;
import intents.IntentFilterUtil;
import r3.LocalThemeKeys;
import kotlin.Unit;
import x1.e_2;

public final class ContentLambda extends Lambda implements Function2 {
    public final TemplateState state;
    public final Context context;
    public final TemplateAppWidget widget;

    public ContentLambda(TemplateState templateState, Context context, TemplateAppWidget templateAppWidget) {
        super(2);
        this.state = templateState;
        this.context = context;
        this.widget = templateAppWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skipCheck;
        // In Compose change flags, (flags & 11) == 2 means the caller reported no change: flags 2
        // gives 2, and if the composer is also skipping, the group is skipped and the earlier
        // output is kept. Flags 3 gives 3, so the body always runs.
        if ((((Number) obj2).intValue() & 11) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            CompositionLocal widgetIdKey = LocalThemeKeys.widgetId;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            Object widgetId = composerImpl.consume(widgetIdKey);
            boolean z = this.state.showShadow;
            String colors = com.bumptech.glide.d_2.V((ThemeHolder) composerImpl.consume(LocalThemeKeys.themeHolder), composer);
            String str = "[template-1.0.14] provideContent: widgetId=" + widgetId + ", showShadow=" + z + ", colors=" + colors;
            Intrinsics.checkNotNullParameter(str, "msg");
            // The log line starts with the prefix held in c_2.i, which LoggingWidgetReceiver sets
            // for each broadcast it receives.
            IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", str, "GWT:TemplateAppWidget");
            ProvidedValue[] values = new ProvidedValue[1];
            ProvidableCompositionLocal provider = LocalThemeKeys.size;
            // The widget size is computed from the captured context on each recomposition and provided
            // to the subtree as LocalThemeKeys.size.
            long color = c0_2.C(this.context, composer);
            values[0] = provider.provides(e_2.boxed(color));
            // The size value covers only the content lambda passed here, which is created under a
            // fixed key and so reaches provideContent through PreviewLambda variant 0.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, (Function2) PianoHelper.rememberComposableLambda(composer, 1213946490, new PreviewLambda(this.widget, 0)), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
