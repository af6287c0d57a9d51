/*
 * Runs text-label and image composables again as two-argument Compose lambdas, with kind choosing
 * the call. Kind 1, built by the ImageWidget constructor, passes its arguments to
 * ComposeUtils.image. Kinds 0 and 2 are composables themselves: each opens a restart group, picks
 * a FontStyle and a theme color from style, and draws the label. On closing the group, each
 * registers a new TextComposableLambda of the same kind so that Compose can run it again. Kind 0
 * draws through AppLog.label with a Modifier, and kind 2 through c0_2.d with a GlanceModifier.
 */
package ui.widgets;

import app.glance.template.ImageWidget;
import app.glance.template.CardNewViewHolder;
import app.glance.template.WidgetUtils;
import kotlin.jvm.internal.Lambda;
import app.support.SupportUtils;

import b4.ThemeHolder;

import androidx.glance.unit.ColorProvider;

import compose.ComposeUtils;

import kotlin.Unit;

import fonts.FontStyle;

import kotlin.jvm.functions.Function2;

import label.AppLog;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.glance.GlanceModifier;
import r3.LocalThemeKeys;

public final class TextComposableLambda extends Lambda implements Function2 {
    /**
     * Holds a CardNewViewHolder for kinds 0 and 2 and an ImageWidget for kind 1. The value field
     * holds a Modifier for kind 0 and a GlanceModifier for kinds 1 and 2.
     */
    public final WidgetUtils content;
    public final int flags;
    public final int kind;
    /**
     * In kinds 0 and 2, a style of 1 picks the selected look and every other value picks the
     * unselected one; kind 1 passes style to ComposeUtils.image unchanged.
     */
    public final int style;
    public final Object value;
    /**
     * In kinds 0 and 2, weight is a bit mask: the bit with value 4 replaces the stored modifier
     * with the empty companion modifier.
     */
    public final int weight;

    public TextComposableLambda(ImageWidget imageWidget, GlanceModifier chipColors, int style, int flags, int weight) {
        super(2);
        this.kind = 1;
        this.content = imageWidget;
        this.value = chipColors;
        this.style = style;
        this.flags = flags;
        this.weight = weight;
    }

    public TextComposableLambda(CardNewViewHolder styledText, int style, Object value, int flags, int weight, int kind) {
        super(2);
        this.kind = kind;
        this.content = styledText;
        this.style = style;
        this.value = value;
        this.flags = flags;
        this.weight = weight;
    }

    public final void render(Composer composer, int changed) {
        switch (this.kind) {
            case 0: {
                CardNewViewHolder styledText = (CardNewViewHolder) this.content;
                int style = this.style;
                Modifier modifier2 = (Modifier) this.value;
                // Bit 0 is ORed in before updateChangedFlags. The result is both passed to
                // AppLog.label and stored in the lambda registered for the next recomposition.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int weight = this.weight;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Every start below must stay paired with its end, in this order. Each replaceable
                // group closes with endReplaceableGroup before the next one opens, and endRestartGroup
                // closes this one.
                composerImpl.startRestartGroup(-1466942584);
                // With a weight of 4 or 5 the modifier falls back to Modifier.Companion; with a
                // weight of 3 the stored modifier is kept.
                if ((weight & 4) != 0) {
                    modifier2 = Modifier.Companion;
                }
                FontStyle fontStyle;
                // Style 1 gets weight 600 at size 16, or 12 when isTabletScreen returns true;
                // other styles get weight 400 at size 12, or 8 when it returns true. Each branch
                // sits in its own replaceable group with its own key, so Compose keeps the two
                // branches apart.
                if (style == 1) {
                    composerImpl.startReplaceableGroup(1744361080);
                    fontStyle = SupportUtils.isTabletScreen(composerImpl) ? new FontStyle(12.0f, 600) : new FontStyle(16.0f, 600);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(1744361199);
                    fontStyle = SupportUtils.isTabletScreen(composerImpl) ? new FontStyle(8.0f, 400) : new FontStyle(12.0f, 400);
                    composerImpl.endReplaceableGroup();
                }
                ColorProvider colorScheme;
                // The theme is read from LocalThemeKeys.THEME inside its own group, giving
                // selectedColor for style 1 and unselectedColor for any other style.
                if (style == 1) {
                    composerImpl.startReplaceableGroup(1744361374);
                    colorScheme = ((ThemeHolder) composerImpl.consume(LocalThemeKeys.THEME)).selectedColor;
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(1744361443);
                    colorScheme = ((ThemeHolder) composerImpl.consume(LocalThemeKeys.THEME)).unselectedColor;
                    composerImpl.endReplaceableGroup();
                }
                // Only bits 7 to 9 of updatedFlags survive, moved to bits 10 to 12, and 0x208 is
                // always added. For example, 0x81 shifts to 0x408, masks to 0x400, and ends as
                // 0x608.
                AppLog.label(styledText, fontStyle, colorScheme, modifier2, composerImpl, ((updatedFlags << 3) & 0x1c00) | 0x208, 0);
                // The registered lambda keeps the resolved modifier, so a later run after the
                // weight-4 fallback starts from Modifier.Companion.
                ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    // re-run with the same arguments on recomposition
                    recomposeScope.updateScope(new TextComposableLambda(styledText, style, (Object) modifier2, updatedFlags, weight, 0));
                }
                return;
            }
            case 1:
                // Kind 1 opens no groups of its own; it passes style as an int and weight as the
                // last argument.
                ComposeUtils.image((ImageWidget) this.content, (GlanceModifier) this.value, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.weight);
                return;
            default: {
                CardNewViewHolder styledText2 = (CardNewViewHolder) this.content;
                int style2 = this.style;
                GlanceModifier chipColors = (GlanceModifier) this.value;
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int weight2 = this.weight;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Works like kind 0, but with different group keys, a GlanceModifier that falls
                // back to GlanceModifier.Companion, and a font size chosen from the result of
                // c_2.U rather than isTabletScreen.
                composerImpl2.startRestartGroup(904584954);
                if ((weight2 & 4) != 0) {
                    chipColors = GlanceModifier.Companion;
                }
                FontStyle fontStyle2;
                if (style2 == 1) {
                    composerImpl2.startReplaceableGroup(1940417128);
                    fontStyle2 = com.bumptech.glide.c_2.U(composerImpl2) ? new FontStyle(12.0f, 600) : new FontStyle(16.0f, 600);
                    composerImpl2.endReplaceableGroup();
                } else {
                    composerImpl2.startReplaceableGroup(1940417247);
                    fontStyle2 = com.bumptech.glide.c_2.U(composerImpl2) ? new FontStyle(8.0f, 400) : new FontStyle(12.0f, 400);
                    composerImpl2.endReplaceableGroup();
                }
                ColorProvider colorScheme2;
                if (style2 == 1) {
                    composerImpl2.startReplaceableGroup(1940417422);
                    colorScheme2 = ((ThemeHolder) composerImpl2.consume(LocalThemeKeys.THEME)).selectedColor;
                    composerImpl2.endReplaceableGroup();
                } else {
                    composerImpl2.startReplaceableGroup(1940417491);
                    colorScheme2 = ((ThemeHolder) composerImpl2.consume(LocalThemeKeys.THEME)).unselectedColor;
                    composerImpl2.endReplaceableGroup();
                }
                // These flags are built the same way as in kind 0, so 0x81 again becomes 0x608.
                kotlinx.coroutines.c0_2.d(styledText2, fontStyle2, colorScheme2, chipColors, composerImpl2, ((updatedFlags2 << 3) & 0x1c00) | 0x208, 0);
                ScopeUpdateScope recomposeScope2 = composerImpl2.endRestartGroup();
                if (recomposeScope2 != null) {
                    // re-run with the same arguments on recomposition
                    recomposeScope2.updateScope(new TextComposableLambda(styledText2, style2, (Object) chipColors, updatedFlags2, weight2, 2));
                }
                return;
            }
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
}
