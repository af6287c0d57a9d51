/*
 * Runs CommonUtil.overlay again with a stored ImageWidget, two floats and a boolean, using the
 * Composer given at invoke time, and returns Unit.
 */
package ui.widgets;

import app.glance.template.ImageWidget;
import kotlin.jvm.internal.Lambda;

import common.CommonUtil;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class OverlayLambda extends Lambda implements Function2 {
    public final float content;
    public final ImageWidget expanded;
    public final float first;
    public final int flags;
    public final boolean second;

    public OverlayLambda(ImageWidget imageWidget, float first, float content, boolean second, int flags) {
        super(2);
        this.expanded = imageWidget;
        this.first = first;
        this.content = content;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        float firstValue = this.first;
        float contentValue = this.content;
        // The floats go in the order first, then content. The stored flags get bit 0 set and are
        // passed through updateChangedFlags before each call, so repeated calls always pass the
        // same value.
        CommonUtil.overlay(this.expanded, firstValue, contentValue, this.second, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
