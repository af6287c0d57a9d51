/*
 * Immutable set of text settings: colour, size, weight, alignment, family, style, shadow, size
 * unit, size resource and vertical alignment. The constructor takes a bit mask that swaps chosen
 * arguments for defaults, as TextDefaults does with 32766. equals and hashCode cover the same
 * fields, so equal styles hash alike.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import intents.IntentFilterUtil;
import strings.ArrayUtils;
import androidx.glance.unit.ColorProvider;
import androidx.compose.ui.unit.TextUnit;

public final class TextStyle {
    public final ColorProvider color;
    public final TextUnit fontSize;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final boolean hasShadow;
    public final TextShadowStyle textShadowStyle;
    public final int sizeUnit;
    public final int textSizeResId;
    public final VerticalAlignment textVerticalAlign;
    public final TextAlignment textAlign;
    public final SectionStyle fontFamily;

    // each set bit of mask replaces the matching argument with its default
    public TextStyle(ColorProvider color, TextUnit fontSize, FontWeight fontWeight, TextAlignment textAlignment, SectionStyle sectionStyle, int fontStyle, boolean hasShadow, int sizeUnit, int textSizeResId, VerticalAlignment textVerticalAlign, int mask) {

        // Bit 1 picks DEFAULT_COLOR. hashCode dereferences color, so passing null without bit 1
        // makes hashCode throw NullPointerException.
        this.color = (mask & 1) != 0 ? TextDefaults.DEFAULT_COLOR : color;
        // For example, mask 6 keeps the given colour but sets both fontSize and fontWeight to
        // null.
        this.fontSize = (mask & 2) != 0 ? null : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.textAlign = (mask & 16) != 0 ? null : textAlignment;
        this.fontFamily = (mask & 64) != 0 ? null : sectionStyle;
        // Bits 128 and 1024 force fontStyle and sizeUnit to 1, and bit 2048 forces textSizeResId
        // to 0.
        this.fontStyle = (mask & 128) != 0 ? 1 : fontStyle;
        this.hasShadow = (mask & 256) != 0 ? false : hasShadow;
        // No shadow argument exists: bit 512 builds the default TextShadowStyle, and without it
        // the field is null.
        this.textShadowStyle = ((mask & 512) != 0 ? new TextShadowStyle() : null);
        this.sizeUnit = (mask & 1024) != 0 ? 1 : sizeUnit;
        this.textSizeResId = (mask & 2048) != 0 ? 0 : textSizeResId;
        this.textVerticalAlign = (mask & 8192) != 0 ? null : textVerticalAlign;
        // No constructor argument sets this field, so every instance holds 0.
        this.textAppearanceResource = 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle typography = (TextStyle) obj;
        // areEqual compares the reference fields null-safely through equals; fontFamily therefore
        // matches only on the same SectionStyle object, and the int and boolean fields compare
        // directly.
        if (!Intrinsics.areEqual(this.color, typography.color) || !Intrinsics.areEqual(this.fontSize, typography.fontSize) || !Intrinsics.areEqual(this.fontWeight, typography.fontWeight) || !Intrinsics.areEqual((Object) null, (Object) null) || !Intrinsics.areEqual((Object) null, (Object) null) || !Intrinsics.areEqual(this.textAlign, typography.textAlign) || !Intrinsics.areEqual(this.fontFamily, typography.fontFamily) || !(this.fontStyle == typography.fontStyle) || this.hasShadow != typography.hasShadow || !Intrinsics.areEqual(this.textShadowStyle, typography.textShadowStyle) || this.sizeUnit != typography.sizeUnit || this.textSizeResId != typography.textSizeResId || !Intrinsics.areEqual((Object) null, (Object) null) || !Intrinsics.areEqual(this.textVerticalAlign, typography.textVerticalAlign)) {
            return false;
        }
        return this.textAppearanceResource == typography.textAppearanceResource;
    }

    public final int textAppearanceResource;

    public int hashCode() {
        // Builds a 31-multiplier chain over the fields equals compares; a null field adds 0 at its
        // step.
        int hashCodeColor = this.color.hashCode() * 31;
        int nullHash = 0;
        int hashCodeFontSize = (hashCodeColor + (fontSize != null ? fontSize.hashCode() : 0)) * 31;
        int hashCodeFontWeight = (((hashCodeFontSize + (fontWeight != null ? fontWeight.hashCode() : 0)) * 31 + 0) * 31 + 0) * 31;
        int hashCodeTextAlign = (hashCodeFontWeight + (textAlign != null ? textAlign.hashCode() : 0)) * 31;
        int hashCodeFontFamily = (hashCodeTextAlign + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        int hashCodeFontStyle = IntentFilterUtil.combineHash(fontStyle, hashCodeFontFamily, 31);
        int hashCodeShadow = (Boolean.hashCode(hasShadow) + hashCodeFontStyle) * 31;
        int hashCodeTextShadow = ((textShadowStyle != null ? textShadowStyle.hashCode() : 0) + hashCodeShadow) * 31;
        int hashCodeSizeUnit = (ArrayUtils.hashOf(sizeUnit) + hashCodeTextShadow) * 31;
        int hashCodeTextSize = ((Integer.hashCode(textSizeResId) + hashCodeSizeUnit) * 31 + 0) * 31;
        int hashCodeVerticalAlign = (hashCodeTextSize + (textVerticalAlign != null ? textVerticalAlign.hashCode() : nullHash)) * 31;
        return Integer.hashCode(textAppearanceResource) + hashCodeVerticalAlign;
    }

    public String toString() {
        // fontStyle and textDecoration print as fixed null text, and sizeUnit is shown through
        // IntentFilterUtil.nameOf under the label useDp.
        return "TextStyle(color=" + this.color + ", fontSize=" + this.fontSize + ", fontWeight=" + this.fontWeight + ", fontStyle=null, textDecoration=null, textAlign=" + this.textAlign + ", fontFamily=" + this.fontFamily + ", hasShadow=" + this.hasShadow + " textShadowStyle=" + this.textShadowStyle + "textSizeResId=" + this.textSizeResId + ", useDp=" + IntentFilterUtil.nameOf(this.sizeUnit) + ", textVerticalAlign=" + this.textVerticalAlign + "), textAppearanceResource=" + this.textAppearanceResource;
    }
}
