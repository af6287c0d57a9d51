/*
 * Holds every argument of one sized render call so Compose can re-run it later as a two-argument
 * function of composer and change bits; switchId picks which renderer receives the stored values.
 */
package app.widget;

import android.content.Context;

import base.ChipMeasure;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import widget.update.WidgetSettings;
import kotlin.Unit;

public final class PreviewLambda extends Lambda implements Function2 {
    public final ChipMeasure delegate;
    public final int sizeA;
    public final int sizeB;
    public final Context context;
    public final Class widgetProviderClass;
    public final WidgetSettings state;
    public final boolean enabled;
    public final boolean large;
    public final long time;
    public final float density;
    public final int flags;
    public final int switchId;
    public final int extra;

    /**
     * The last argument becomes switchId. A value of 0 requires delegate to be a WidgetContent2
     * and any other value a WidgetContent, because render casts it to match, and a mismatch throws
     * ClassCastException.
     */
    public PreviewLambda(ChipMeasure delegate, int sizeA, int sizeB, Context context, WidgetSettings state, boolean enabled, Class widgetProviderClass, boolean large, long time, float density, int flags, int extra, int i) {
        super(2);
        this.switchId = i;
        this.delegate = delegate;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.context = context;
        this.state = state;
        this.enabled = enabled;
        this.widgetProviderClass = widgetProviderClass;
        this.large = large;
        this.time = time;
        this.density = density;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * The changed argument is not used. The stored flags, with their lowest bit set by
     * updateChangedFlags(flags | 1), reach the renderer together with the values captured at
     * construction.
     */
    public final void render(Composer composer, int changed) {
        int switchId = this.switchId;
        int flags = this.flags;
        ChipMeasure delegate = this.delegate;
        switch (switchId) {
            case 0:
                ((WidgetContent2) delegate).renderBySize(sizeA, sizeB, context, state, enabled, widgetProviderClass, large, time, density, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), extra);
                return;
            default:
                ((WidgetContent) delegate).renderSized(sizeA, sizeB, context, state, enabled, widgetProviderClass, large, time, density, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), extra);
                return;
        }
    }

    /**
     * Both branches do the same thing: unpack the composer and the Number change bits, delegate to
     * render and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (switchId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
