package app.widget;

import android.content.Context;

import app.glance.template.CompositionLocals;
import app.glance.template.WidgetUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.Dimension;

import r3.LocalThemeKeys;

import widget.update.WidgetSettings;

import x1.e_2;

/**
 * Body of a widget preview: renders the widget content for the size class of the dimension local
 * and the size of the LocalThemeKeys.size local. glance.widget.WidgetHostLambda's kind 3, which
 * WidgetContent2.previewContent builds; that merged class also holds Glance's preview session.
 */
public final class PreviewSizeContent extends Lambda implements Function2 {
    public final Context context;
    public final WidgetSettings settings;
    public final WidgetContent2 content;
    public final Class type;

    public PreviewSizeContent(Context context, WidgetSettings settings, WidgetContent2 content, Class type) {
        super(2);
        this.context = context;
        this.settings = settings;
        this.content = content;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        compose((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Returns early only when (changed & 11) == 2 and the composer is skipping.
     */
    public final void compose(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        CompositionLocal compositionLocal = CompositionLocals.highContrastLocal;
        int dimension = ((Dimension) ((ComposerImpl) composer).consume(compositionLocal)).value;
        boolean lightTheme = WidgetUtils.isLightTheme(this.context, this.settings);
        // Size comes from the LocalThemeKeys.size local rather than a stored value. ratio is
        // 0.0f, outside the [0.7, 1.2] range WidgetSizeContent passes, and the last argument
        // is 256 rather than 0, so renderBySize takes its default scale of 1.0f.
        long packedSize = e_2.packed(((ComposerImpl) composer).consume(LocalThemeKeys.size));
        this.content.renderBySize(1, dimension, this.context, this.settings, lightTheme, this.type, false, packedSize, 0.0f, composer, 1839616, 256);
    }
}
