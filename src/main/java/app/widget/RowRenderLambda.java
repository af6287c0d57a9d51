package app.widget;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A restart block that replays WidgetRow.render with the captured arguments. The incoming flags
 * are ignored in favour of the stored changed flags with their lowest bit set; the defaults mask
 * is passed through unchanged. app.text.EmittableLambda's variant 2, whose variant 0 replays a
 * Glance-internal text call.
 */
public final class RowRenderLambda extends Lambda implements Function2 {
    public final WidgetRow widgetRow;
    public final int type;
    public final Arrangement.Horizontal arrangement;
    public final int itemCount;
    public final float height;
    public final int changedFlags;
    public final int defaultMask;

    public RowRenderLambda(WidgetRow widgetRow, int type, Arrangement.Horizontal arrangement, int itemCount, float height, int changedFlags, int defaultMask) {
        super(2);
        this.widgetRow = widgetRow;
        this.type = type;
        this.arrangement = arrangement;
        this.itemCount = itemCount;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a Number, or the cast or unboxing throws.
        ((Number) changed).intValue();
        this.widgetRow.render(this.type, this.arrangement, this.itemCount, this.height, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
