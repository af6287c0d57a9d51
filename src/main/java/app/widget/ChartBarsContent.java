/*
 * Draws one of six chart widget layouts for both Glance and Compose, choosing the layout by the
 * variant fixed at construction. The first constructor takes a WidgetContent2 and any variant. The
 * second always sets variant 5, which falls to the default branch and expects a WidgetPreview.
 * Each branch builds WidgetLayout, WidgetView or WidgetRow helpers from the shared context,
 * settings, options, scale and size, and sizes them from size less entries of paddings. Variant 4
 * nests a new instance with variant 3 inside a column, and the default branch nests a
 * ContentLambda2 inside its column.
 */
package app.widget;

import android.content.Context;
import base.ChipMeasure;
import widget.update.WidgetSettings;

// Composable body of the chart widget; the variant selects which layout is drawn.
public final class ChartBarsContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in render: 0 to 4 have their own cases, and any other value takes the
     * default branch.
     */
    public final int variant;
    public final Context context;
    public final int widgetId;
    public final WidgetSettings settings;
    public final boolean firstOption;
    public final Class receiverClass;
    public final boolean secondOption;
    public final float scale;
    /**
     * Read through x1.e_2.a and x1.e_2.b to get the two dimensions that every branch sizes from.
     */
    public final long size;
    /**
     * Read by index: variants 0 and 1 use index 0, variants 2 to 4 use index 1, and the default
     * branch uses indexes 0 to 3, so that branch needs at least four entries.
     */
    public final unit.Dp[] paddings;
    /**
     * Holds a WidgetContent2 for variants 0 to 4 and a WidgetPreview for the default branch;
     * render casts it to that type, so a mismatch throws ClassCastException.
     */
    public final ChipMeasure content;

    /**
     * Pairs a WidgetContent2 with the given variant, so callers should pass 0 to 4, since any
     * other value reaches the default branch, which casts content to WidgetPreview.
     */
    public ChartBarsContent(Context context, int widgetId, WidgetSettings settings, boolean firstOption, Class receiverClass, boolean secondOption, float scale, long size, unit.Dp[] paddings, WidgetContent2 content, int variant) {
        super(2);
        this.variant = variant;
        this.context = context;
        this.widgetId = widgetId;
        this.settings = settings;
        this.firstOption = firstOption;
        this.receiverClass = receiverClass;
        this.secondOption = secondOption;
        this.scale = scale;
        this.size = size;
        this.paddings = paddings;
        this.content = content;
    }

    /**
     * Always yields variant 5, the default branch, together with the WidgetPreview that branch's
     * cast needs.
     */
    public ChartBarsContent(WidgetPreview preview, unit.Dp[] paddings, float scale, Context context, int widgetId, WidgetSettings settings, boolean firstOption, Class receiverClass, boolean secondOption, long size) {
        super(2);
        this.variant = 5;
        this.content = preview;
        this.paddings = paddings;
        this.scale = scale;
        this.context = context;
        this.widgetId = widgetId;
        this.settings = settings;
        this.firstOption = firstOption;
        this.receiverClass = receiverClass;
        this.secondOption = secondOption;
        this.size = size;
    }

    /**
     * Each branch first skips its whole body when the masked changed flags equal 2 and the
     * composer reports it is skipping, so unchanged inputs are not redrawn; otherwise it emits the
     * layout for its variant and returns.
     */
    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.Modifier.Companion widgetModifier = androidx.compose.ui.Modifier.Companion;
        androidx.glance.GlanceModifier.Companion modifier = androidx.glance.GlanceModifier.Companion;
        switch (this.variant) {
            case 0: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int stable = layout.Dimension.DEFAULT;
                // The first grid dimension is x1.e_2.b(size) less paddings[0].value on both sides. For
                // example, 200 with padding 8 gives 184. The 16 given to WidgetLayout is also
                // given to gridSpan, and the two values are kept equal.
                new WidgetLayout(this.context, 16, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale)
                        .drawGrid(unit.DpUtils.size(x1.e_2.b(this.size) - this.paddings[0].value * 2, x1.e_2.a(this.size)), ((WidgetContent2) this.content).gridSpan(16), 1, composer, 4096, 0);
                return;
            }
            case 1: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int stable = layout.Dimension.DEFAULT;
                // Same as variant 0 with 8 in place of 16, so a first dimension of 200 with
                // padding 8 again gives 184.
                new WidgetLayout(this.context, 8, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale)
                        .drawGrid(unit.DpUtils.size(x1.e_2.b(this.size) - this.paddings[0].value * 2, x1.e_2.a(this.size)), ((WidgetContent2) this.content).gridSpan(8), 1, composer, 4096, 0);
                return;
            }
            case 2: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int stable = layout.Dimension.DEFAULT;
                WidgetLayout layout = new WidgetLayout(this.context, 2, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale);
                // Square grid whose side is x1.e_2.a(size) less paddings[1].value on both sides. For
                // example, 100 with padding 10 gives a side of 80.
                long gridSize = unit.DpUtils.size(x1.e_2.a(this.size) - this.paddings[1].value * 2, x1.e_2.a(this.size) - this.paddings[1].value * 2);
                WidgetContent2 widgetContent = (WidgetContent2) this.content;
                // The 2 passed to gridSpan matches the 2 given to this WidgetLayout.
                layout.drawGrid(gridSize, widgetContent.gridSpan(2), 1, composer, 4096, 0);
                // Spacing grows with the widget scale, so a scale of 1.5 gives 9.
                float spacing = 6 * this.scale;
                widgetContent.spacer(false, ng.b_2.u1(spacing), androidx.compose.foundation.layout.c_2.f(spacing), composer, 0, 1);
                // The connection state is sized to half the grid side, so a side of 80 gives 40.
                new WidgetView(this.context, this.widgetId, 2, this.firstOption, this.receiverClass, this.secondOption, this.scale, this.size)
                        .showConnectionState(0, 0, null, (x1.e_2.a(this.size) - this.paddings[1].value * 2) / 2, composer, 32768, 7);
                return;
            }
            case 3: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int stable = layout.Dimension.DEFAULT;
                WidgetRow row = new WidgetRow(this.context, this.widgetId, this.settings, this.receiverClass, this.secondOption, this.scale, this.size);
                // Gap between the row and the card, 2 × scale, taken out of the space the two
                // share.
                float spacing = this.scale * 2;
                // The row gets 56% of x1.e_2.a(size) less paddings[1].value on both sides and less
                // the gap; for 100, padding 10 and scale 1 that is 0.56 × 78 = 43.68.
                row.render(0, null, 0, 0.56F * (x1.e_2.a(this.size) - this.paddings[1].value * 2 - spacing), composer, 32768, 7);
                ((WidgetContent2) this.content).spacer(false, ng.b_2.u0(modifier, spacing), androidx.compose.foundation.layout.c_2.c(widgetModifier, spacing), composer, 0, 1);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // This group has to be closed by endReplaceableGroup before the branch returns, as
                // it is below; a return between the two would leave the composer's groups
                // unbalanced.
                composerImpl.startReplaceableGroup(-1574076951);
                new WidgetView(this.context, this.widgetId, 4, this.firstOption, this.receiverClass, this.secondOption, this.scale, this.size)
                        .showContentCard(0, 0, null, null, 0.43F * (x1.e_2.a(this.size) - this.paddings[1].value * 2 - spacing), composerImpl, 262144, 15);
                composerImpl.endReplaceableGroup();
                return;
            }
            case 4: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int stable = layout.Dimension.DEFAULT;
                WidgetLayout layout = new WidgetLayout(this.context, 4, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale);
                // The grid takes 70.53% of x1.e_2.b(size), so 300 gives 211.59. Its other
                // dimension is x1.e_2.a(size) less paddings[1].value on both sides.
                long gridSize = unit.DpUtils.size(x1.e_2.b(this.size) * 0.7053F, x1.e_2.a(this.size) - this.paddings[1].value * 2);
                WidgetContent2 widgetContent = (WidgetContent2) this.content;
                layout.drawGrid(gridSize, widgetContent.gridSpan(4), 1, composer, 4096, 0);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Opened here and closed only after the column has been emitted.
                composerImpl.startReplaceableGroup(491170262);
                androidx.glance.GlanceModifier baseModifier = ng.b_2.H(modifier);
                float spacing = 6 * this.scale;
                // The Glance and Compose modifiers are built side by side with the same 6 × scale
                // spacing, because column takes one of each.
                androidx.glance.GlanceModifier rowModifier = sa.a_2.T0(baseModifier, spacing, 0.0F, 0.0F, 14);
                androidx.compose.ui.Modifier widgetRowModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.a(), spacing, 0.0F, 14);
                int alignment = c4.d_2.c.i();
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                // The column's body is a new instance with variant 3 that shares this instance's
                // fields, so this layout shows the grid and then the row and card that variant 3
                // draws.
                widgetContent.column(false, rowModifier, widgetRowModifier, alignment, 0, arrangement, null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -779076440, true, new ChartBarsContent(this.context, this.widgetId, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale, this.size, this.paddings, widgetContent, 3)),
                        composerImpl, 12779520, 81);
                composerImpl.endReplaceableGroup();
                return;
            }
            default: {
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Only this branch casts content to WidgetPreview.
                ChipMeasure preview = (WidgetPreview) this.content;
                // paddings[0] to paddings[3] are applied in the same order to both the Glance and
                // the Compose column modifiers.
                androidx.glance.GlanceModifier boxModifier = sa.a_2.S0(ng.b_2.w1(ng.b_2.I(modifier)), this.paddings[0].value, this.paddings[1].value, this.paddings[2].value, this.paddings[3].value);
                androidx.compose.ui.Modifier widgetBoxModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()),
                        this.paddings[0].value, this.paddings[1].value, this.paddings[2].value, this.paddings[3].value);
                int verticalAlignment = c4.d_2.j;
                androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                // The column's body is a ContentLambda2 built with variant 0 and this preview.
                preview.column(false, boxModifier, widgetBoxModifier, 0, verticalAlignment, null, horizontalAlignment,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 597390534, true, new ContentLambda2(this.context, this.widgetId, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale, this.size, preview, 0)),
                        composer, 14155776, 41);
                // Gap after the column, 10 × scale, so 20 at a scale of 2.
                float spacing = 10 * this.scale;
                preview.spacer(false, ng.b_2.u0(modifier, spacing), androidx.compose.foundation.layout.c_2.c(widgetModifier, spacing), composer, 0, 1);
                int stable = layout.Dimension.DEFAULT;
                // The content height is fixed at 133 × scale, so a scale of 2 gives 266. Its first
                // dimension is reduced by paddings[0].value on both sides.
                new WidgetLayout(this.context, 32, this.settings, this.firstOption, this.receiverClass, this.secondOption, this.scale)
                        .drawContent(unit.DpUtils.size(x1.e_2.b(this.size) - this.paddings[0].value * 2, 133 * this.scale), 2, 1, true, composer, 35840, 0);
                return;
            }
        }
    }

    /**
     * Compose calls this with the composer and a boxed number of changed flags; every case unboxes
     * them the same way, calls render and returns Unit, so the variant only matters inside render.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            case 4:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
