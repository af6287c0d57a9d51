/*
 * Holds the arguments of one WidgetView.showStatusBoard call, including the compact switch that
 * showStatusRow does not take. It repeats the call when the composer invokes it, so the status
 * board can be recomposed alone.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SwitchRowContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetView widgetView;

    public final boolean reserveIconSpace;

    public final boolean showBatteryLevel;

    public final boolean compact;

    public final int layoutType;

    public final float scale;

    /**
     * Flags of the call being repeated. Each replay sets bit 0 before updateChangedFlags adjusts
     * them.
     */
    public final int changed;

    public final int defaults;
    public SwitchRowContent(WidgetView widgetView, boolean reserveIconSpace, boolean showBatteryLevel, boolean compact, int layoutType, float scale, int changed, int defaults) {
        super(2);
        this.widgetView = widgetView;
        this.reserveIconSpace = reserveIconSpace;
        this.showBatteryLevel = showBatteryLevel;
        this.compact = compact;
        this.layoutType = layoutType;
        this.scale = scale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The num argument of invoke is ignored. The argument order matches showStatusBoard's
        // parameters, with compact between showBatteryLevel and layoutType.
        this.widgetView.showStatusBoard(this.reserveIconSpace, this.showBatteryLevel, this.compact, this.layoutType, this.scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
