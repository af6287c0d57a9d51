/*
 * Wraps a call into WidgetContent so it can run later as a two-argument composable. Variant 0
 * renders templateContent and any other variant renders previewContent, both with the stored
 * context, settings and class. On each call the stored flags get bit 0 set and go through
 * updateChangedFlags, so the delegate sees the captured mask rather than the one passed to invoke.
 */
package app.widget;

import android.content.Context;
import widget.update.WidgetSettings;

/**
 * Composable lambda that re-invokes the widget content (variant 0) or the placeholder (other variants).
 */
public final class WidgetHostLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final WidgetContent host;
    public final Context context;
    public final WidgetSettings info;
    public final Class type;
    /**
     * Change mask captured from the caller when this wrapper was built.
     */
    public final int flags;

    public WidgetHostLambda(WidgetContent maWidgetContent, Context context, WidgetSettings maWidgetInstance, Class maWidgetDefinition, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.host = maWidgetContent;
        this.context = context;
        this.info = maWidgetInstance;
        this.type = maWidgetDefinition;
        this.flags = flags;
    }

    /**
     * The changed argument is ignored; only the stored flags reach the delegate.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                this.host.templateContent(this.context, this.info, this.type, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            default:
                this.host.previewContent(this.context, this.info, this.type, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a androidx.compose.runtime.Composer and obj2 a non-null Number, or the cast or unboxing throws.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches are the same and every variant returns Unit.
        switch (this.variant) {
            case 0:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
