/*
 * Runs one of three text composables again from stored arguments, with kind choosing the target.
 * The first constructor takes kind from the caller and serves kinds 0 and 1. Those kinds draw a
 * CardNewViewHolder with a size, a line count and a ColorProvider, through AppLog.styledText with
 * a Modifier or through c0_2.e with a GlanceModifier. The String constructor fixes kind 2, which
 * calls CommonUtil.text. invoke unboxes the changed int and passes it to render.
 */
package ui.widgets;

import app.glance.template.CardNewViewHolder;
import kotlin.jvm.internal.Lambda;
import app.text.TextStyle;

import androidx.glance.unit.ColorProvider;

import common.CommonUtil;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import label.AppLog;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.glance.GlanceModifier;

public final class TextStyleLambda extends Lambda implements Function2 {
    public final Object first;
    public final int flags;
    public final int kind;
    public final int maxLines;
    /**
     * A float passed to every target; kinds 0 and 1 pass it as the size, placed before maxLines.
     */
    public final float second;
    /**
     * third and fourth change type by kind: a ColorProvider and a Modifier for kind 0, a
     * ColorProvider and a GlanceModifier for kind 1, and a GlanceModifier and a TextStyle for kind
     * 2.
     */
    public final Object third;
    public final Object fourth;
    public final int weight;

    public TextStyleLambda(CardNewViewHolder styledText, float second, int maxLines, ColorProvider colorScheme, Object fourth, int flags, int weight, int kind) {
        super(2);
        this.kind = kind;
        this.first = styledText;
        this.second = second;
        this.maxLines = maxLines;
        this.third = colorScheme;
        this.fourth = fourth;
        this.flags = flags;
        this.weight = weight;
    }

    public final void render(Composer composer, int changed) {
        int i = this.kind;
        int flagsValue = this.flags;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                CardNewViewHolder styledText = (CardNewViewHolder) firstValue;
                float size = this.second;
                int lines = this.maxLines;
                ColorProvider colorScheme = (ColorProvider) thirdValue;
                Modifier modifier2 = (Modifier) fourthValue;
                // As in the other kinds, bit 0 is ORed into the flags and the result goes through
                // updateChangedFlags; weight is passed last, unchanged.
                AppLog.styledText(styledText, size, lines, colorScheme, modifier2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), this.weight);
                return;
            case 1:
                CardNewViewHolder styledText2 = (CardNewViewHolder) firstValue;
                float size2 = this.second;
                int lines2 = this.maxLines;
                ColorProvider colorScheme2 = (ColorProvider) thirdValue;
                GlanceModifier chipColors = (GlanceModifier) fourthValue;
                kotlinx.coroutines.c0_2.e(styledText2, size2, lines2, colorScheme2, chipColors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), this.weight);
                return;
            default:
                // The argument order is different here: maxLines comes before the float, third is
                // the modifier and fourth is the TextStyle.
                CommonUtil.text((String) firstValue, (GlanceModifier) thirdValue, (TextStyle) fourthValue, this.maxLines, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1), this.weight);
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
            case 1:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Kind 2's casts match how this constructor fills third and fourth, whereas the general
     * constructor declares third as a ColorProvider.
     */
    public TextStyleLambda(String text, GlanceModifier chipColors, TextStyle textStyle, int maxLines, float second, int flags, int weight) {
        super(2);
        this.kind = 2;
        this.first = text;
        this.second = second;
        this.maxLines = maxLines;
        this.third = chipColors;
        this.fourth = textStyle;
        this.flags = flags;
        this.weight = weight;
    }
}
