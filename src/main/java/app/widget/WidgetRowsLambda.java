/*
 * Emits a line of rowCount equal cells, each a box whose content comes from a z0_2 built with the
 * 1-based row number and the captured WidgetLayout, optionally separated by thin spacers. Both
 * sizes derive from the packed widthForLine value through DpUtils, and the WidgetLayout's visible
 * flag is passed to every box and spacer.
 */
package app.widget;

import androidx.compose.ui.platform.z0_2;
import app.elsanor.PianoHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unit.DpUtils;
import base.ChipMeasure;

public final class WidgetRowsLambda extends Lambda implements Function2 {
    public final int $rowCount;
    public final boolean $showDivider;
    public final float $strokeWidth;
    public final WidgetLayout $this_RowLines;
    public final long $widthForLine;

    public WidgetRowsLambda(int rowCount, WidgetLayout widgetLayout, long widthForLine, boolean showDivider, float strokeWidth) {
        super(2);
        this.$rowCount = rowCount;
        this.$this_RowLines = widgetLayout;
        this.$widthForLine = widthForLine;
        this.$showDivider = showDivider;
        this.$strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Standard Compose skip check: when the flags say nothing changed and the composer is
        // skipping, the whole body is skipped.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        int rowCount = this.$rowCount;
        // Rows run from 1 to rowCount inclusive, so a rowCount of 0 or less draws nothing. With
        // rowCount 3 the cells are rows 1, 2 and 3, and spacers follow rows 1 and 2.
        for (int row = 1; row < rowCount + 1; row++) {
            ChipMeasure cell = new WidgetContent2();
            cell.box(this.$this_RowLines.visible, ng.b_2.e1(DpUtils.width(this.$widthForLine), DpUtils.getDpSize(this.$widthForLine)), androidx.compose.foundation.layout.c_2.e(DpUtils.width(this.$widthForLine), DpUtils.getDpSize(this.$widthForLine)), c4.d_2.f, androidx.compose.ui.Alignment.Companion.getCenter(), PianoHelper.rememberComposableLambda(composer, 1726170417, new z0_2(row, 6, this.$this_RowLines)), composer, 221184, 0);
            ComposerImpl groupComposer = (ComposerImpl) composer;
            // The replaceable group wraps the optional spacer so the composer's slot layout stays
            // aligned whether or not a divider is emitted.
            groupComposer.startReplaceableGroup(-1954968030);
            // Dividers go only between rows.
            if (row < rowCount && this.$showDivider) {
                ChipMeasure spacer = new WidgetContent2();
                // The spacer keeps the cell's second dimension from widthForLine but uses
                // strokeWidth as its first.
                spacer.spacer(this.$this_RowLines.visible, ng.b_2.e1(this.$strokeWidth, DpUtils.getDpSize(this.$widthForLine)), androidx.compose.foundation.layout.c_2.e(this.$strokeWidth, DpUtils.getDpSize(this.$widthForLine)), composer, 0, 0);
            }
            groupComposer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
