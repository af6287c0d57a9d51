/*
 * Draws the body of a widget card as a composable. Unless Compose can skip it, it first lays an
 * optional rounded-rectangle image over the full widget size. It then always emits a centered,
 * full-width column whose children come from a WidgetBodyContent built from the captured layout,
 * size and flags. A fresh WidgetContent2 serves only as the receiver for the ChipMeasure image and
 * column helpers.
 */
package app.widget;

import app.elsanor.PianoHelper;
import kotlin.jvm.internal.Lambda;
import base.ChipMeasure;
import content.WidgetBodyContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.GlanceModifier;
import unit.DpUtils;

public final class WidgetBodyLambda extends Lambda implements Function2 {
    /**
     * When true, an image sized to the whole widget is emitted before the column.
     */
    public final boolean showLabel;
    public final WidgetLayout data;
    /**
     * Packed width and height. DpUtils.width and DpUtils.getDpSize unpack it for the bitmap, and
     * it is passed on unchanged to WidgetBodyContent.
     */
    public final long size;
    public final int flags;
    public final int mode;

    public WidgetBodyLambda(boolean showLabel, WidgetLayout data, long size, int flags, int mode) {
        super(2);
        this.showLabel = showLabel;
        this.data = data;
        this.size = size;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl impl;
        // Standard Compose skip check: if the changed bits report no change and the composer is
        // currently skipping, the previous output is kept by jumping to the group end.
        if ((((Number) o2).intValue() & 0xb) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ComposerImpl impl1 = (ComposerImpl) composer;
            // The optional image sits in its own replaceable group, so the slot table keeps the
            // same shape whether showLabel is true or false. This group must be closed before the
            // column below is emitted.
            impl1.startReplaceableGroup(-1660298749);
            GlanceModifier defaultShape = GlanceModifier.Companion;
            boolean showLabel = this.showLabel;
            WidgetLayout data = this.data;
            if (showLabel) {
                ChipMeasure chip = new WidgetContent2();
                boolean visible = data.visible;
                GlanceModifier chipColors = androidx.glance.layout.SizeModifiersKt.fillMaxSize(defaultShape);
                Modifier modifier = androidx.compose.foundation.layout.c_2.a();
                widget.update.WidgetUtils utils = widget.update.WidgetUtils.INSTANCE;
                long size = this.size;
                float width = DpUtils.width(size);
                float height = DpUtils.getDpSize(size);
                boolean compact = data.compact;
                // The bitmap matches the packed width and height with a corner value of 20, and
                // data.compact switches the last two arguments between two fixed pairs.
                chip.image(
                        visible,
                        chipColors,
                        modifier,
                        0,
                        null,
                        app.glance.template.WidgetUtils.createRoundRectBitmap(
                                width,
                                height,
                                20.0F,
                                compact ? 16579839 : 65794,
                                compact ? 75 : 80),
                        null,
                        impl1,
                        262528,
                        88);
            }
            impl1.endReplaceableGroup();
            // Runs for both values of showLabel, after the optional image.
            ChipMeasure chip = new WidgetContent2();
            boolean visible = data.visible;
            GlanceModifier chipColors = androidx.glance.layout.SizeModifiersKt.wrapContentHeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(defaultShape));
            Modifier modifier = androidx.compose.foundation.layout.c_2.h();
            int mode = c4.d_2.c.k();
            androidx.compose.foundation.layout.Arrangement.Vertical alignment = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            // The children are wrapped in composableLambda under a fixed key, so the composer
            // tracks them as their own restartable group.
            chip.column(
                    visible,
                    chipColors,
                    modifier,
                    mode,
                    c4.d_2.c.i(),
                    alignment,
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(),
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                            impl1,
                            431822093,
                            true,
                            new WidgetBodyContent(
                                    this.data, this.size, this.flags, this.mode)),
                    impl1,
                    14352768,
                    0);
        }
        // Returns Unit on both the skipped and the drawn path, as Function2 requires.
        return Unit.INSTANCE;
    }
}
