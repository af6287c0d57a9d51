/*
 * Packs the arguments of one of three composable calls so the call can be re-run later with the
 * same values. The three calls are CommonUtil.drawText, WidgetView.showConnectionState and
 * WidgetRow.render. Each constructor fixes variant and fills the shared fields, using target and
 * argument for whichever objects that call needs. invoke(composer, changed) unboxes its arguments
 * and forwards to compose, which casts target and argument back to the types that variant's
 * constructor stored.
 */
package app.text;

import kotlin.jvm.internal.Lambda;
import app.widget.WidgetRow;
import app.widget.WidgetView;
import common.CommonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

public final class EmittableLambda extends Lambda implements Function2 {
    // selects which of the three calls compose() makes
    public final int variant;
    /**
     * Holds a GlanceModifier for variant 0, a WidgetView for variant 1 and a WidgetRow for variant
     * 2.
     */
    public final Object target;
    /**
     * Holds a TextStyle for variant 0, an Alignment.Horizontal for variant 1 and an
     * Arrangement.Horizontal for variant 2.
     */
    public final Object argument;
    public final int second;
    public final float floatValue;
    /**
     * Saved flags that compose forwards after setting their lowest bit; compose reads these rather
     * than its own changed parameter.
     */
    public final int changedFlags;
    public final int defaultMask;
    public final int first;

    public EmittableLambda(int first, GlanceModifier modifier, TextStyle style, int second, float floatValue, int changedFlags, int defaultMask) {
        // Arity 2 matches the (Composer, changed) pair that invoke receives through Function2.
        super(2);
        this.variant = 0;
        this.first = first;
        this.target = modifier;
        this.argument = style;
        this.second = second;
        this.floatValue = floatValue;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    public final void compose(Composer composer, int changed) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        Object argument = this.argument;
        Object target = this.target;
        // The casts below hold only while each variant value matches the constructor that set it;
        // a mismatch would throw ClassCastException.
        switch (variant) {
            case 0:
                CommonUtil.drawText(this.first, (GlanceModifier) target, (TextStyle) argument, this.second, this.floatValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultMask);
                return;
            case 1:
                ((WidgetView) target).showConnectionState(this.first, this.second, (androidx.compose.ui.Alignment.Horizontal) argument, this.floatValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultMask);
                return;
            // Any variant other than 0 or 1 lands here, so only variant 2 reaches
            // WidgetRow.render.
            default:
                ((WidgetRow) target).render(this.first, (androidx.compose.foundation.layout.Arrangement.Horizontal) argument, this.second, this.floatValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultMask);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Every branch unboxes changed from a Number and calls compose, then returns Unit as the
        // Function2 result.
        switch (this.variant) {
            case 0:
                compose((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                compose((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                compose((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    /**
     * Stores the Alignment.Horizontal in argument, so case 1 of compose can cast it back.
     */
    public EmittableLambda(WidgetView widgetView, int first, int second, androidx.compose.ui.Alignment.Horizontal contentBlock, float floatValue, int changedFlags, int defaultMask) {
        super(2);
        this.variant = 1;
        this.target = widgetView;
        this.first = first;
        this.second = second;
        this.argument = contentBlock;
        this.floatValue = floatValue;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    public EmittableLambda(WidgetRow widgetRow, int first, androidx.compose.foundation.layout.Arrangement.Horizontal layoutSpec, int second, float floatValue, int changedFlags, int defaultMask) {
        super(2);
        this.variant = 2;
        this.target = widgetRow;
        this.first = first;
        this.argument = layoutSpec;
        this.second = second;
        this.floatValue = floatValue;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }
}
