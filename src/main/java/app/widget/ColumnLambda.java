/*
 * Holds one call's arguments to ChipMeasure.box so that a Compose recompose scope can replay that
 * call with a fresh Composer. Every field is set once in the constructor and is only read in
 * invoke.
 */
package app.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.glance.GlanceModifier;
import androidx.compose.runtime.Composer;
import base.ChipMeasure;

/**
 * Restart lambda that re-invokes box with the stored arguments. The changed value passed in
 * is read but ignored. Bit 1 is forced into the stored changed flags before they are converted.
 */
public final class ColumnLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $active;
    public final androidx.compose.ui.Alignment $alignment;
    public final androidx.glance.layout.Alignment $arrangement;
    public final Function2 $content;
    public final ChipMeasure $this_Column;
    public final Modifier $this_appendLeafWithIntegrity;
    public final GlanceModifier $this_appendSourceGroup;

    /**
     * colors is stored in $this_appendSourceGroup and modifier in $this_appendLeafWithIntegrity.
     * invoke passes them back to box in that same order.
     */
    public ColumnLambda(ChipMeasure scope, boolean active, GlanceModifier colors, Modifier modifier, androidx.glance.layout.Alignment arrangement, androidx.compose.ui.Alignment alignment, Function2 content, int changed, int defaults) {
        super(2);
        this.$this_Column = scope;
        this.$active = active;
        this.$this_appendSourceGroup = colors;
        this.$this_appendLeafWithIntegrity = modifier;
        this.$arrangement = arrangement;
        this.$alignment = alignment;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // $$default is passed through untouched, so box recomputes the same defaulted arguments on
        // every replay. Returning Unit satisfies the Function2 contract.
        this.$this_Column.box(this.$active, this.$this_appendSourceGroup, this.$this_appendLeafWithIntegrity, this.$arrangement, this.$alignment, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
