/*
 * Replays a WidgetPreview.PreviewContent call with the context, settings, compact flag, provider
 * class, enabled flag, size and scale captured at construction, so it can be repeated later from
 * only a composer. The incoming flags are unboxed and dropped. The stored changed flags go out
 * with their lowest bit set, and defaultsChanged is passed as is.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import widget.update.WidgetSettings;

public final class ProviderLambda extends Lambda implements Function2 {
    public final WidgetPreview owner;
    public final Context context;
    public final WidgetSettings info;
    public final boolean compact;
    public final Class<?> providerClass;
    public final boolean enabled;
    public final long size;
    public final float scale;
    public final int changed;
    public final int defaultsChanged;

    public ProviderLambda(WidgetPreview owner, Context context, WidgetSettings info, boolean compact, Class<?> providerClass, boolean enabled, long size, float scale, int changed, int defaultsChanged) {
        super(2);
        this.owner = owner;
        this.context = context;
        this.info = info;
        this.compact = compact;
        this.providerClass = providerClass;
        this.enabled = enabled;
        this.size = size;
        this.scale = scale;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object object, Object flags) {
        Composer content = (Composer) object;
        ((Number) flags).intValue();
        // size comes before scale in this call, the same order as the constructor.
        owner.PreviewContent(context, info, compact, providerClass, enabled, size, scale, content, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
