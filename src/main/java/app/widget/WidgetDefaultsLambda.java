/*
 * Renders the status box as a column, or hands off to WidgetView's content or icon card, depending
 * on the variant fixed at construction. In variant 0, invoke opens a restart group and replaces
 * each argument whose bit is set in defaultFlags with a default. It then lays out a column whose
 * body is WidgetSectionLambda variant 1. When endRestartGroup returns a scope, it registers a new
 * variant-0 instance holding the resolved values, so the runtime can re-run the same branch.
 */
package app.widget;


/**
 * Composable lambda for the status box.
 *   case 0: resolves default arguments, renders the row and registers itself for recomposition
 *   case 1: content card
 *   default: icon card
 */
public final class WidgetDefaultsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final int horizontalAlignment;
    public final int verticalAlignment;
    public final androidx.compose.foundation.layout.Arrangement.Vertical shape;
    public final androidx.compose.ui.Alignment.Horizontal alignment;
    public final float size;
    public final int changedFlags;
    /**
     * One bit per argument that should take its default: 1 horizontal, 2 vertical, 4 shape, 8
     * alignment, 0x10 size. It is never modified, so every re-run derives the same defaults again.
     */
    public final int defaultFlags;
    public final WidgetView widgetView;

    public WidgetDefaultsLambda(WidgetView maWidgetView, int horizontalAlignment, int verticalAlignment, androidx.compose.foundation.layout.Arrangement.Vertical shape, androidx.compose.ui.Alignment.Horizontal alignment, float size, int changedFlags, int defaultFlags, int variant) {
        super(2);
        this.variant = variant;
        this.widgetView = maWidgetView;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.shape = shape;
        this.alignment = alignment;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0: {
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                WidgetView view = this.widgetView;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startRestartGroup(63188758);
                int dirty;
                int horizontal;
                // Bit 1 means no horizontal value was supplied, so the value comes from
                // c4.d_2.c.k(). Bits 1–3 of the mask are cleared because the caller's change
                // information no longer describes the value used.
                if ((defaults & 1) != 0) {
                    horizontal = c4.d_2.c.k();
                    dirty = updatedChanged & ~0xe;
                } else {
                    horizontal = this.horizontalAlignment;
                    dirty = updatedChanged;
                }
                int vertical;
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                    vertical = 0;
                } else {
                    vertical = this.verticalAlignment;
                }
                androidx.compose.foundation.layout.Arrangement.Vertical resolvedShape = (defaults & 4) != 0 ? androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop() : this.shape;
                androidx.compose.ui.Alignment.Horizontal resolvedAlignment = (defaults & 8) != 0 ? androidx.compose.ui.Alignment.Companion.getStart() : this.alignment;
                float resolvedSize;
                if ((defaults & 0x10) != 0) {
                    resolvedSize = x1.e_2.a(view.sizeSpec);
                    dirty &= ~0xe000;
                } else {
                    resolvedSize = this.size;
                }
                WidgetContent2 container = new WidgetContent2();
                boolean enabled = view.enabled;
                androidx.glance.GlanceModifier modifier = ng.b_2.w1(ng.b_2.I(androidx.glance.GlanceModifier.Companion));
                androidx.compose.ui.Modifier layoutModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b());
                androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1675187820, true, new WidgetSectionLambda(resolvedSize, 1, view));
                // column takes three arguments before horizontal, so shifting by 9 moves each
                // three-bit slot three places. Horizontal's bits 1–3 land in 10–12 (0x1c00),
                // vertical's in 13–15, shape's in 16–18 and alignment's in 19–21. For dirty =
                // 0x0e, shifted = 0x1c00. Size's slot moves to 22–24 and is masked out, and the
                // constant 0xc00180 fills the slots of layoutModifier and content.
                int shifted = dirty << 9;
                container.column(enabled, modifier, layoutModifier, horizontal, vertical, resolvedShape, resolvedAlignment, content, composerImpl,
                        shifted & 0x1c00 | 0xc00180 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000, 0);
                // A null scope means nothing is registered. The new instance carries the resolved
                // values but the original defaults mask and updatedChanged, so defaulted arguments
                // are computed again on each re-run.
                androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new WidgetDefaultsLambda(view, horizontal, vertical, resolvedShape, resolvedAlignment, resolvedSize, updatedChanged, defaults, 0));
                }
                return;
            }
            case 1:
                // Passes the stored arguments through unchanged, with the caller's mask given bit
                // 0 and run through updateChangedFlags, plus defaultFlags as is.
                this.widgetView.showContentCard(this.horizontalAlignment, this.verticalAlignment, this.shape, this.alignment, this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags), this.defaultFlags);
                return;
            default:
                // Same hand-off, to the icon card; reached for every variant other than 0 and 1.
                this.widgetView.showIconCard(this.horizontalAlignment, this.verticalAlignment, this.shape, this.alignment, this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags), this.defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a androidx.compose.runtime.Composer and obj2 a non-null Number, or the cast or unboxing throws.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The three branches are identical; the variant only matters inside the typed invoke, and
        // the result is always Unit.
        switch (this.variant) {
            case 0:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
