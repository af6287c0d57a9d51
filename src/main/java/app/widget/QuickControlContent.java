/*
 * Holds the arguments of one WidgetView.showStatusRow call and repeats that call each time the
 * composer invokes it, so the status row can be composed again with the same inputs and the
 * captured flag values.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QuickControlContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetView widgetView;

    public final boolean reserveIconSpace;

    public final boolean showBatteryLevel;

    public final int layoutType;

    public final float scale;

    /**
     * Change flags of the call being repeated; they are forwarded on every replay instead of the
     * flags given to invoke.
     */
    public final int changed;

    public final int defaults;
    public QuickControlContent(WidgetView widgetView, boolean reserveIconSpace, boolean showBatteryLevel, int layoutType, float scale, int changed, int defaults) {
        super(2);
        this.widgetView = widgetView;
        this.reserveIconSpace = reserveIconSpace;
        this.showBatteryLevel = showBatteryLevel;
        this.layoutType = layoutType;
        this.scale = scale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them. The num
        // argument has no effect on the call.
        this.widgetView.showStatusRow(this.reserveIconSpace, this.showBatteryLevel, this.layoutType, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
