/*
 * Runs one of two text-label composables again from four stored objects, using the Composer
 * supplied at invoke time. Kind 0 calls AppLog.label with a Modifier, the same call and argument
 * order that TextComposableLambda's kind 0 uses; any other kind calls c0_2.d with a
 * GlanceModifier. invoke unboxes the changed int and passes it to render, which does all the
 * branching.
 */
package ui.widgets;

import app.glance.template.CardNewViewHolder;
import kotlin.jvm.internal.Lambda;

import androidx.glance.unit.ColorProvider;


import kotlin.Unit;

import fonts.FontStyle;

import kotlin.jvm.functions.Function2;

import label.AppLog;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.glance.GlanceModifier;

public final class TextFieldLambda extends Lambda implements Function2 {
    public final Object first;
    public final int flags;
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int useCases;

    /**
     * The objects must arrive as a CardNewViewHolder, a FontStyle, a ColorProvider, and then a
     * Modifier for kind 0 or a GlanceModifier for other kinds. A wrong type only shows up as a
     * ClassCastException when render runs, not here.
     */
    public TextFieldLambda(Object first, Object second, Object third, Object fourth, int flags, int useCases, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.useCases = useCases;
    }

    public final void render(Composer composer, int changed) {
        int i = this.kind;
        int flagsValue = this.flags;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                // The flags get bit 0 set and go through updateChangedFlags, while useCases is
                // passed on unchanged as the last argument.
                AppLog.label((CardNewViewHolder) firstValue, (FontStyle) secondValue, (ColorProvider) thirdValue, (Modifier) fourthValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), this.useCases);
                return;
            default:
                kotlinx.coroutines.c0_2.d((CardNewViewHolder) firstValue, (FontStyle) secondValue, (ColorProvider) thirdValue, (GlanceModifier) fourthValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), this.useCases);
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
}
