/*
 * Calls one of six widget content functions again with the arguments it captured. Variants 0 to 4
 * call renderLarger, renderMedium, renderSmall, renderTiny and renderWideSmall on a
 * WidgetContent2. Any other variant calls PreviewLayout on a WidgetPreview. Every call receives
 * the stored changed flags with the low bit set, and the stored defaults as they were.
 */
package app.widget;

import android.content.Context;
import base.ChipMeasure;
import widget.update.WidgetSettings;

// Restart lambda that re-invokes the variant's render function with updated changed flags.
public final class ChartVariantContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Must be a WidgetContent2 for variants 0 to 4 and a WidgetPreview otherwise; render casts it,
     * and a mismatch throws ClassCastException.
     */
    public final ChipMeasure content;
    public final int widgetId;
    public final Context context;
    public final WidgetSettings settings;
    public final boolean firstOption;
    public final Class receiverClass;
    public final boolean secondOption;
    public final long size;
    public final float scale;
    /**
     * Changed flags from the first call; render ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed on unchanged, so the callee applies the same default arguments as on the first call.
     */
    public final int defaults;

    public ChartVariantContent(ChipMeasure content, int widgetId, Context context, WidgetSettings settings, boolean firstOption, Class receiverClass, boolean secondOption, long size, float scale, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.content = content;
        this.widgetId = widgetId;
        this.context = context;
        this.settings = settings;
        this.firstOption = firstOption;
        this.receiverClass = receiverClass;
        this.secondOption = secondOption;
        this.size = size;
        this.scale = scale;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each branch rebuilds its flags from the stored changed value, and setting the low bit marks
     * the call as forced, so a stored 4 is passed on as updateChangedFlags(5).
     */
    public final void render(androidx.compose.runtime.Composer composer, int flags) {
        switch (this.variant) {
            case 0:
                ((WidgetContent2) this.content).renderLarger(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 1:
                ((WidgetContent2) this.content).renderMedium(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 2:
                ((WidgetContent2) this.content).renderSmall(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 3:
                ((WidgetContent2) this.content).renderTiny(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 4:
                ((WidgetContent2) this.content).renderWideSmall(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            // Any variant other than 0 to 4 lands here and needs a WidgetPreview in content.
            default:
                ((WidgetPreview) this.content).PreviewLayout(this.widgetId, this.context, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.size, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return;
        }
    }

    /**
     * Every case unboxes the changed number, calls render and returns Unit, so the variant only
     * matters inside render.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 4:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
