/*
 * Stores the arguments of one of two composable calls so that they can be run again later with a
 * Composer and a changed-flags int, which is what Compose's two-argument function type supplies.
 * The constructor used fixes kind: the ChipMeasure constructor sets 1 and leads to its spacer
 * call, and the ImageWidget constructor sets 0 and leads to CommonUtil.image. invoke unboxes the
 * int and passes it to render, which picks the call from kind.
 */
package ui.widgets;

import app.glance.template.ImageWidget;
import kotlin.jvm.internal.Lambda;

import common.CommonUtil;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorFilter;

import base.ChipMeasure;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.glance.GlanceModifier;

public final class ChipStyleLambda extends Lambda implements Function2 {
    /**
     * Set to 0 or 1 only by the two constructors; render uses it to decide how first and second
     * are cast.
     */
    public final int kind;
    /**
     * Holds the ImageWidget for kind 0 and the ChipMeasure for kind 1; second likewise holds a
     * ColorFilter or a GlanceModifier.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    public ChipStyleLambda(ChipMeasure chipMeasure, boolean flag, GlanceModifier chipColors, Modifier modifier, int flags, int changedFlags) {
        super(2);
        this.kind = 1;
        this.first = chipMeasure;
        this.flag = flag;
        this.second = chipColors;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final void render(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // Both branches build the flags the same way: bit 0 is ORed into the stored flags
                // and the result goes through updateChangedFlags, while changedFlags is passed on
                // unchanged.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CommonUtil.image((ImageWidget) this.first, this.modifier, (ColorFilter) this.second, this.flag, composer, updatedFlags, this.changedFlags);
                return;
            default:
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ChipMeasure) this.first).spacer(this.flag, (GlanceModifier) this.second, this.modifier, composer, updatedFlags2, this.changedFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public ChipStyleLambda(ImageWidget imageWidget, Modifier modifier, ColorFilter colorFilterSpec, boolean flag, int flags, int changedFlags) {
        super(2);
        this.kind = 0;
        this.first = imageWidget;
        this.modifier = modifier;
        this.second = colorFilterSpec;
        this.flag = flag;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}
