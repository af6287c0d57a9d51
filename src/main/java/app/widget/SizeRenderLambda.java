/*
 * Holds every argument of one per-size layout call so that layout can be drawn again on
 * recomposition. invoke ORs 1 into the stored changed flags and passes them through
 * updateChangedFlags. It then calls the render method that kind selects with the same captured
 * values and defaults. The Integer argument is ignored.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widget.update.WidgetSettings;

/**
 * Restart block of WidgetContent2's per-size layouts: on recomposition it draws the same layout
 * again with the arguments it was first drawn with. kind picks the layout: 0 larger, 1 medium,
 * 2 small, 3 tiny, 4 wide small.
 */
public final class SizeRenderLambda implements Function2<Composer, Integer, Unit> {
    public final WidgetContent2 content;
    public final int widgetId;
    public final Context context;
    public final WidgetSettings settings;
    public final boolean active;
    public final Class widgetProviderClass;
    public final boolean compose;
    public final long size;
    public final float scale;
    /**
     * The flag word from the first call; invoke never hands it on as it stands, only after the
     * step below.
     */
    public final int changed;
    /**
     * Handed to the render method unchanged on each redraw, unlike changed.
     */
    public final int defaults;
    public final int kind;

    public SizeRenderLambda(WidgetContent2 content, int widgetId, Context context, WidgetSettings settings, boolean active,
            Class widgetProviderClass, boolean compose, long size, float scale, int changed, int defaults, int kind) {
        this.content = content;
        this.widgetId = widgetId;
        this.context = context;
        this.settings = settings;
        this.active = active;
        this.widgetProviderClass = widgetProviderClass;
        this.compose = compose;
        this.size = size;
        this.scale = scale;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The low bit is forced on before updateChangedFlags, so a stored changed of 0 reaches the
        // layout as updateChangedFlags(1); the other bits stay as captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                content.renderLarger(widgetId, context, settings, active, widgetProviderClass, compose, size, scale, composer, flags, defaults);
                break;
            case 1:
                content.renderMedium(widgetId, context, settings, active, widgetProviderClass, compose, size, scale, composer, flags, defaults);
                break;
            case 2:
                content.renderSmall(widgetId, context, settings, active, widgetProviderClass, compose, size, scale, composer, flags, defaults);
                break;
            case 3:
                content.renderTiny(widgetId, context, settings, active, widgetProviderClass, compose, size, scale, composer, flags, defaults);
                break;
            // Any kind outside 0 to 3, whether 4 or any other value such as a negative one, draws
            // the wide small layout.
            default:
                content.renderWideSmall(widgetId, context, settings, active, widgetProviderClass, compose, size, scale, composer, flags, defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
