/*
 * Wraps a WidgetPreview call as a function of a composer and flags, so it can be run later with
 * only those two values. The kind fixed at construction picks the call: 0 runs templateContent,
 * any other value runs previewContent, and both receive the captured context, settings and
 * provider class. The incoming flags are unboxed but not forwarded. The stored changed flags go
 * out with their lowest bit set through updateChangedFlags.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import widget.update.WidgetSettings;

public final class ButtonLambda extends Lambda implements Function2 {
    public final int kind;
    public final WidgetPreview owner;
    public final Context context;
    public final WidgetSettings info;
    public final Class<?> providerClass;
    public final int changed;

    public ButtonLambda(WidgetPreview owner, Context context, WidgetSettings info, Class<?> providerClass, int changed, int kind) {
        // Arity 2 matches the composer and flags that invoke accepts.
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.info = info;
        this.providerClass = providerClass;
        this.changed = changed;
    }

    public final void composePreview(Composer content, int flags) {
        switch (this.kind) {
            case 0:
                this.owner.templateContent(this.context, this.info, this.providerClass, content, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                this.owner.previewContent(this.context, this.info, this.providerClass, content, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, because composePreview checks kind again itself.
        switch (this.kind) {
            case 0:
                composePreview((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                composePreview((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
