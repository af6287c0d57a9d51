package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A restart block that replays WidgetView.showConnectionState with the captured arguments. The
 * incoming flags are ignored in favour of the stored changed flags with their lowest bit set; the
 * defaults mask is passed through unchanged. app.text.EmittableLambda's variant 1, whose variant 0
 * replays a Glance-internal text call.
 */
public final class ConnectionStateLambda extends Lambda implements Function2 {
    public final WidgetView widgetView;
    public final int maxLines;
    public final int flags;
    public final Alignment.Horizontal decoration;
    public final float size;
    public final int changedFlags;
    public final int defaultMask;

    public ConnectionStateLambda(WidgetView widgetView, int maxLines, int flags, Alignment.Horizontal decoration, float size, int changedFlags, int defaultMask) {
        super(2);
        this.widgetView = widgetView;
        this.maxLines = maxLines;
        this.flags = flags;
        this.decoration = decoration;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a Number, or the cast or unboxing throws.
        ((Number) changed).intValue();
        this.widgetView.showConnectionState(this.maxLines, this.flags, this.decoration, this.size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
