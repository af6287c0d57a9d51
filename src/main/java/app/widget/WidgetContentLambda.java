/*
 * Lays out the inner parts of a widget body in four variants chosen by switchId. The outer
 * variants 1 and 3 each place a column holding a nested instance of this class (variant 0 or 2)
 * before a box filled by ChartBarsContent. The nested variants split the remaining width between a
 * WidgetRow and a second element. Every variant keeps its inputs in final fields, and Compose
 * reaches it through invoke, which always goes to render. The owner supplies the column, box and
 * spacer helpers, and sizes carries Dp values that are subtracted from the available width.
 */
package app.widget;

import android.content.Context;

import base.ChipMeasure;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import widget.update.WidgetSettings;
import kotlin.Unit;

public final class WidgetContentLambda extends Lambda implements Function2 {
    public final Context context;
    public final int index;
    public final WidgetSettings state;
    public final boolean enabled;
    public final Class widgetProviderClass;
    public final boolean large;
    public final float scale;
    public final long time;
    public final unit.Dp[] sizes;
    public final float width;
    public final WidgetContent2 owner;
    public final int switchId;

    /**
     * General constructor used for the nested variants; the caller sets switchId through the last
     * argument, 0 for the row-plus-card split and 2 for the row-plus-label split.
     */
    public WidgetContentLambda(Context context, int index, WidgetSettings state,
            boolean enabled, Class widgetProviderClass, boolean large, float scale, long time,
            unit.Dp[] sizes, float width, WidgetContent2 owner, int i) {
        super(2);
        this.switchId = i;
        this.context = context;
        this.index = index;
        this.state = state;
        this.enabled = enabled;
        this.widgetProviderClass = widgetProviderClass;
        this.large = large;
        this.scale = scale;
        this.time = time;
        this.sizes = sizes;
        this.width = width;
        this.owner = owner;
    }

    /**
     * Fixes switchId to 3, the outer variant handled by the default branch of render; here width
     * comes before the time argument, unlike in the other constructors.
     */
    public WidgetContentLambda(WidgetContent2 owner, float scale, Context context, int i,
            WidgetSettings state, boolean z, Class widgetProviderClass, boolean z2, float width,
            long j, unit.Dp[] sizes) {
        super(2);
        this.switchId = 3;
        this.owner = owner;
        this.scale = scale;
        this.context = context;
        this.index = i;
        this.state = state;
        this.enabled = z;
        this.widgetProviderClass = widgetProviderClass;
        this.large = z2;
        this.width = width;
        this.time = j;
        this.sizes = sizes;
    }

    /**
     * Fixes switchId to 1; f is stored as scale and f2 as width.
     */
    public WidgetContentLambda(WidgetContent2 owner, Context context, int i, WidgetSettings state,
            boolean enabled, Class widgetProviderClass,
            boolean large, float f, long j, unit.Dp[] sizes, float f2) {
        super(2);
        this.switchId = 1;
        this.owner = owner;
        this.context = context;
        this.index = i;
        this.state = state;
        this.enabled = enabled;
        this.widgetProviderClass = widgetProviderClass;
        this.large = large;
        this.scale = f;
        this.time = j;
        this.sizes = sizes;
        this.width = f2;
    }

    /**
     * Every branch first checks the change bits: when (changed & 0xb) == 2 and the composer is
     * skipping, the whole group is skipped, so no child calls are made on that pass.
     */
    public final void render(Composer composer, int changed) {
        androidx.compose.ui.Alignment modifierSpec = androidx.compose.ui.Alignment.Companion.getCenter();
        androidx.compose.ui.Modifier.Companion modifierInstance = androidx.compose.ui.Modifier.Companion;
        androidx.glance.GlanceModifier.Companion shape = androidx.glance.GlanceModifier.Companion;
        int switchId = this.switchId;
        float scale = this.scale;
        float width = this.width;
        unit.Dp[] sizes = this.sizes;
        long time = this.time;
        switch (switchId) {
            case 0: {
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int i2 = layout.Dimension.DEFAULT;
                WidgetRow widgetRow = new WidgetRow(this.context, this.index, this.state, this.widgetProviderClass, this.large, this.scale, this.time);
                // Width left for the row is the value of x1.e_2.a(time) minus sizes[1], sizes[3]
                // and width. For example, 300 - 16 - 0 - 20 = 264; with scale 1 the spacing is 2,
                // so the row gets (264 - 2) * 0.538 = 140.956 and the card below gets 262 * 0.41 =
                // 107.42.
                float available = x1.e_2.a(time) - sizes[1].value - sizes[3].value - width;
                float spacing = 2 * scale;
                widgetRow.render(0, null, 0, (available - spacing) * 0.538f, composer, 32768, 7);
                // The spacer uses the same spacing on both modifiers, so the gap matches what was
                // subtracted before the row and card were sized.
                this.owner.spacer(false, ng.b_2.u0(shape, spacing), androidx.compose.foundation.layout.c_2.c(modifierInstance, spacing), composer, 0, 1);
                // The card width recomputes the available-minus-spacing expression instead of
                // reusing available, so the two must be edited together if the formula changes.
                new WidgetView(this.context, this.index, 16, this.enabled, this.widgetProviderClass, this.large, this.scale, this.time)
                        .showContentCard(0, 0, null, null, 0.41f * (x1.e_2.a(time) - sizes[1].value - sizes[3].value - width - spacing), composer, 262144, 15);
                return;
            }
            case 1:
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Nests variant 0 inside a full-size column, then draws a ChartBarsContent box,
                // variant 0, after it. The integer keys passed to composableLambda identify each
                // lambda across recompositions, so they must stay distinct.
                this.owner.column(false, ng.b_2.w1(ng.b_2.I(shape)),
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), 0, 0,
                        null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1260651578, true, new WidgetContentLambda(this.context, this.index, this.state, this.enabled, this.widgetProviderClass, this.large, this.scale, this.time, this.sizes, this.width, this.owner, 0)), composer,
                        12583296, 121);
                this.owner.box(false, ng.b_2.H(shape), androidx.compose.foundation.layout.c_2.a(), c4.d_2.f, modifierSpec,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1403419159, true, new ChartBarsContent(this.context, this.index, this.state, this.enabled, this.widgetProviderClass, this.large, this.scale, this.time, this.sizes, this.owner, 0)), composer, 221568, 1);
                return;
            case 2: {
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                int i7 = layout.Dimension.DEFAULT;
                WidgetRow widgetRow = new WidgetRow(this.context, this.index, this.state, this.widgetProviderClass, this.large, this.scale, this.time);
                // Same base width as variant 0, but the spacing is one scale unit and the row
                // takes a 0.388 share: with available 264 and scale 1, the row gets 263 * 0.388 =
                // 102.044.
                float available = x1.e_2.a(time) - sizes[1].value - sizes[3].value - width;
                float spacing = 1 * scale;
                widgetRow.render(c4.d_2.j, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), 0, (available - spacing) * 0.388f, composer, 32816, 4);
                // Unlike in variant 0, the spacer here receives this.large as its first argument.
                this.owner.spacer(this.large, ng.b_2.u0(shape, spacing), androidx.compose.foundation.layout.c_2.c(modifierInstance, spacing), composer, 0, 0);
                ChipMeasure layoutOwner = this.owner;
                // ChartLabelContent receives width but no owner, unlike the ChartBarsContent
                // boxes.
                layoutOwner.box(false, ng.b_2.w1(ng.b_2.I(shape)),
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), c4.d_2.f, modifierSpec,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -461065518, true, new ChartLabelContent(this.context, this.index, this.state, this.enabled, this.widgetProviderClass, this.large, this.scale, this.time, this.sizes, this.width)),
                        composer, 221568, 1);
                return;
            }
            default:
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Outer variant 3: the column nests variant 2, and the box after it holds
                // ChartBarsContent variant 1 aligned to the top start. The nested
                // WidgetContentLambda gets this.width in its scale position and this.scale in its
                // width position, so variant 2 computes with the two exchanged. ChartBarsContent
                // likewise gets width where variant 1 passes scale.
                this.owner.column(false, sa.a_2.T0(ng.b_2.H(shape), 0.0f, 0.0f, scale, 7),
                        androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.a(), 0.0f, scale, 7),
                        c4.d_2.c.i(), c4.d_2.j, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(),
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1390602839, true, new WidgetContentLambda(this.context, this.index, this.state, this.enabled, this.widgetProviderClass, this.large, this.width, this.time, this.sizes, this.scale, this.owner, 2)),
                        composer, 14352384, 1);
                this.owner.box(false, ng.b_2.H(shape), androidx.compose.foundation.layout.c_2.a(), c4.d_2.g, androidx.compose.ui.Alignment.Companion.getTopStart(),
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 606783720, true, new ChartBarsContent(this.context, this.index, this.state, this.enabled, this.widgetProviderClass, this.large, this.width, this.time, this.sizes, this.owner, 1)),
                        composer, 221568, 1);
                return;
        }
    }

    /**
     * Each branch does the same thing; the variant is resolved inside render, so invoke only
     * unpacks the composer and the Number change bits and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
