/*
 * Carries every input of a text StaticLayout to LayoutFactory.create; the constructor only stores
 * each argument in the field of the same name, so an instance is filled once and its references
 * stay fixed.
 */
package m1;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/** Everything a text StaticLayout is built from. */
public final class StaticLayoutArgs {
    public final CharSequence text;
    /**
     * The layout covers text from start up to end, with end not included.
     */
    public final int start;
    public final int end;
    public final TextPaint paint;
    public final int width;
    public final TextDirectionHeuristic textDir;
    public final Layout.Alignment alignment;
    public final int maxLines;
    public final TextUtils.TruncateAt ellipsize;
    public final int ellipsizedWidth;
    /**
     * The multiplier comes before the extra here, but create passes them to setLineSpacing as
     * extra first, then multiplier.
     */
    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;
    /**
     * Used only on API 26 and later.
     */
    public final int justificationMode;
    public final boolean includePadding;
    /**
     * Used only on API 28 and later.
     */
    public final boolean useFallbackLineSpacing;
    public final int breakStrategy;
    /**
     * This and lineBreakWordStyle reach the layout only on API 33 and later.
     */
    public final int lineBreakStyle;
    public final int lineBreakWordStyle;
    public final int hyphenationFrequency;
    /**
     * The indent arrays are stored as given, not copied, so changes the caller makes later show in
     * a layout built afterwards.
     */
    public final int[] leftIndents;
    public final int[] rightIndents;

    public StaticLayoutArgs(CharSequence text, int start, int end, TextPaint paint, int width,
            TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int justificationMode,
            boolean includePadding, boolean useFallbackLineSpacing, int breakStrategy, int lineBreakStyle,
            int lineBreakWordStyle, int hyphenationFrequency, int[] leftIndents, int[] rightIndents) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.paint = paint;
        this.width = width;
        this.textDir = textDir;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.ellipsize = ellipsize;
        this.ellipsizedWidth = ellipsizedWidth;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.lineSpacingExtra = lineSpacingExtra;
        this.justificationMode = justificationMode;
        this.includePadding = includePadding;
        this.useFallbackLineSpacing = useFallbackLineSpacing;
        this.breakStrategy = breakStrategy;
        this.lineBreakStyle = lineBreakStyle;
        this.lineBreakWordStyle = lineBreakWordStyle;
        this.hyphenationFrequency = hyphenationFrequency;
        this.leftIndents = leftIndents;
        this.rightIndents = rightIndents;
    }
}
