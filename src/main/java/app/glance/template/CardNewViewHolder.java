/*
 * Collects the settings for one piece of displayed text into public final fields. The text, a
 * color provider, a line limit and a weight come in as arguments, and a bit mask decides field by
 * field whether an argument is kept or replaced by a fixed value.
 */
package app.glance.template;

import androidx.glance.unit.ColorProvider;
import app.text.SectionStyle;
import app.text.TextShadowStyle;
import kotlin.jvm.internal.Intrinsics;

public final class CardNewViewHolder extends WidgetUtils {

    public final String text;
    public final ColorProvider textStyle;
    public final int maxLines;
    public final int alignment;
    public final SectionStyle fontFamily;
    public final int fontWeight;
    public final boolean bold;
    public final boolean strikethrough;
    public final TextShadowStyle textShadowStyle;
    public final String label;
    public final int shadowEnabled;

    /**
     * Mask bits work as follows: 0b10 drops the color, 0b100 forces 4 lines, 0b10000 sets
     * alignment 1, 0b100000 picks SectionStyle.SEC, 0b1000000 forces weight 1, 0b10000000 sets
     * bold, 0b1000000000 makes a new TextShadowStyle and 0b10000000000000 sets shadowEnabled 1.
     * For example, mask 0b100100 gives maxLines 4 and fontFamily SEC.
     */
    public CardNewViewHolder(String text, ColorProvider textStyle, int maxLines, int fontWeight, int mask) {
        super(false);

        ColorProvider c;
        if ((mask & 0b0010) != 0) {
            c = null;
        } else {
            c = textStyle;
        }

        int maxL;
        if ((mask & 0b0100) != 0) {
            maxL = 4;
        } else {
            maxL = maxLines;
        }

        SectionStyle ftFam;
        if ((mask & 0b100000) != 0) {
            ftFam = SectionStyle.SEC;
        } else {
            ftFam = null;
        }

        int ftWt;
        if ((mask & 0b1000000) != 0) {
            ftWt = 1;
        } else {
            ftWt = fontWeight;
        }

        TextShadowStyle shStyle;
        if ((mask & 0b1000000000) != 0) {
            shStyle = new TextShadowStyle();
        } else {
            shStyle = null;
        }

        // These checks throw unless the mask sets both 0b100000 and 0b1000000000, because
        // fontFamily and textShadowStyle are null otherwise.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(ftFam, "fontFamily");
        Intrinsics.checkNotNullParameter(shStyle, "textShadowStyle");


        int alignment;
        if ((mask & 0b10000) != 0) {
            alignment = 1;
        } else {
            alignment = 0;
        }

        boolean bold = (mask & 0b10000000) != 0;

        int shadowEnabled;
        if ((mask & 0b10000000000000) != 0) {
            shadowEnabled = 1;
        } else {
            shadowEnabled = 0;
        }

        this.text = text;
        this.textStyle = c;
        this.maxLines = maxL;
        this.alignment = alignment;
        this.fontFamily = ftFam;
        this.fontWeight = ftWt;
        this.bold = bold;
        this.strikethrough = false;
        this.textShadowStyle = shStyle;
        this.label = null;
        this.shadowEnabled = shadowEnabled;

    }
}
