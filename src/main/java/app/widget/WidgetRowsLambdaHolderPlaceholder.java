package app.widget;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Restart block of WidgetLayout.drawSingle: on recomposition it draws the single row again with
 * the captured size and item count.
 */
public final class WidgetRowsLambdaHolderPlaceholder extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetLayout layout;

    public final long size;

    public final int count;

    public final int changed;

    public final int defaults;

    public WidgetRowsLambdaHolderPlaceholder(WidgetLayout layout, long size, int count, int changed, int defaults) {
        super(2);
        this.layout = layout;
        this.size = size;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // changed is passed with its lowest bit set, and defaults as stored.
        this.layout.drawSingle(this.size, this.count, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
