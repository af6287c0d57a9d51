/*
 * Bundles the arguments of one of three composable calls into a two-argument function, so the call
 * can be made later with a Composer and a changed-flags value. The field kind picks the call, and
 * the other fields are passed through unchanged.
 */
package app.widget;

import app.glance.template.CardNewViewHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in a: 0 and 1 draw on a WidgetView, and any other value draws CardText on
     * a CardNewViewHolder. The target must therefore be of the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final float scale;
    public final int flags;
    public final int mode;

    public ContentLambda(Object target, float scale, int flags, int mode, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.scale = scale;
        this.flags = flags;
        this.mode = mode;
    }

    /**
     * Ignores its changed argument. The flags passed on come from the captured fields, with the
     * low bit set before updateChangedFlags.
     */
    public final void a(Composer composer, int changed) {
        int kind = this.kind;
        float scale = this.scale;
        int mode = this.mode;
        int flags = this.flags;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((WidgetView) target).showBatteryBar(
                        scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), mode);
                return;
            case 1:
                ((WidgetView) target).showPaddedRow(
                        scale, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), mode);
                return;
            default:
                // Here flags is an ordinary argument and mode supplies the changed bits, the
                // reverse of the two WidgetView branches.
                app.glance.template.CardText.draw(
                        (CardNewViewHolder) target,
                        scale,
                        flags,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mode | 1));
                return;
        }
    }

    /**
     * All three cases make the same call, since a does the dispatch on kind. o1 must be a Composer
     * and o2 a Number, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                a((Composer) o1, ((Number) o2).intValue());
                return unit;
            case 1:
                a((Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                a((Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }
}
