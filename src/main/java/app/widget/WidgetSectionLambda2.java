/*
 * Restart lambda that replays WidgetLayout.drawSingle with the captured totalWidth, share and
 * default mask when Compose recomposes that scope. The incoming changed value is read but not
 * used.
 */
package app.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WidgetSectionLambda2 extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $share;
    public final WidgetLayout $this_Section;
    public final long $totalWidth;

    public WidgetSectionLambda2(WidgetLayout widgetLayout, long totalWidth, int share, int changed, int defaults) {
        super(2);
        this.$this_Section = widgetLayout;
        this.$totalWidth = totalWidth;
        this.$share = share;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing 1 into the saved flags marks the replay as forced, so drawSingle does not skip.
        // $$default is reused, so the same arguments get defaulted again.
        this.$this_Section.drawSingle(this.$totalWidth, this.$share, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
