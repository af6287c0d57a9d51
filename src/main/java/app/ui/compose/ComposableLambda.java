/*
 * Acts as a two-argument composable callback whose behaviour is picked by kind. Kind 0 forwards to
 * ComposeRoot.content with the stored index, time, content lambda and flags. Kind 1 calls the
 * WidgetLayout's drawGrid, then draws a WidgetContent2, then calls drawSingle, unless the call can
 * be skipped. The Function2 entry point unwraps the composer and the changed bits and returns
 * o_2.a for both kinds.
 */
package app.ui.compose;

import c0.a0_2;
import c0.j_2;

import app.widget.WidgetContent2;
import app.widget.WidgetLayout;

import kotlin.jvm.functions.Function2;

import app.support.k_2;


import app.kt.o_2;

import x1.e_2;

import base.ChipMeasure;

public final class ComposableLambda extends k_2 implements Function2 {
    public final int kind;
    public final int index;
    public final long time;
    public final Object target;
    public final int flags;

    /**
     * kind 0: target holds the Function2 content lambda.
     */
    public ComposableLambda(int index, long time, Function2 content, int flags) {
        super(2);
        this.kind = 0;
        this.index = index;
        this.time = time;
        this.target = content;
        this.flags = flags;
    }

    public ComposableLambda(WidgetLayout widget, long time, int index, int flags) {
        super(2);
        this.kind = 1;
        this.target = widget;
        this.time = time;
        this.index = index;
        this.flags = flags;
    }

    public final void invoke(j_2 composer, int changed) {
        switch (this.kind) {
            case 0: {
                // The flags are passed with their low bit set through updateChangedFlags before
                // reaching ComposeRoot.content.
                ComposeRoot.content(index, time, (Function2) target, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            }

            // The check keeps bits 0, 1 and 3 of changed and needs exactly bit 1 set. For example,
            // changed 2 or 6 may skip, while 3 or 10 always draws.
            default: {
                // skip when nothing changed and the composer allows skipping
                if ((changed & 0b1011) == 0b10 && ((a0_2) composer).z()) {
                    ((a0_2) composer).S();
                } else {
                    ((WidgetLayout) target).drawGrid(time, index, flags, composer, 0b1_0000_0000_0000, 0);
                    final ChipMeasure content2 = new WidgetContent2();
                    final boolean visible = ((WidgetLayout) target).visible;
                    final long t1 = time;
                    // Both size arguments are 7 times the widget scale, for example 14 at scale 2,
                    // and each is paired with e_2.b of time.
                    final float x = 0x7;
                    final float s1 = ((WidgetLayout) target).scale;
                    content2.draw(visible,
                            ng.b_2.e1(
                                    e_2.b(t1),
                                    x * s1),

                            androidx.compose.foundation.layout.c_2.e(
                                    e_2.b(t1),
                                    x * s1),

                            composer,
                            0x0,
                            0x0);
                    ((WidgetLayout) target).drawSingle(time, index, composer, 0b10_0000_0000, 0x0);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        o_2 u = o_2.a;
        switch (this.kind) {
            case 0:
                // Both kinds take the same path here, and the kind switch happens inside
                // invoke(j_2, int).
                invoke((j_2) o1, ((Number) o2).intValue());
                return u;

            default:
                invoke((j_2) o1, ((Number) o2).intValue());
                return u;
        }
    }
}
