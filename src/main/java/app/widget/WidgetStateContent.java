/*
 * Holds the arguments of one WidgetLayout.drawGrid call: size, option count and first option. It
 * repeats that call when the composer invokes it, so the grid can be recomposed with the same
 * inputs.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WidgetStateContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetLayout layout;

    public final long size;

    public final int optionCount;

    public final int firstOption;

    /**
     * Change flags of the repeated call. Each replay sets bit 0 before forwarding them.
     */
    public final int changed;

    public final int defaults;
    public WidgetStateContent(WidgetLayout layout, long size, int optionCount, int firstOption, int changed, int defaults) {
        super(2);
        this.layout = layout;
        this.size = size;
        this.optionCount = optionCount;
        this.firstOption = firstOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The num argument of invoke is ignored. Unlike drawContent, drawGrid takes no divider
        // switch.
        this.layout.drawGrid(this.size, this.optionCount, this.firstOption, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
