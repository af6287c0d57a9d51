/*
 * Collects StaticLayout settings in public fields, with defaults set by the constructor, and build
 * turns them into a StaticLayout through StaticLayout.Builder. Callers change fields between
 * construction and build. Build also writes back to text, end and alignment, so a later call to
 * build sees those changed values. Single-line layouts get special handling: the text is
 * pre-ellipsized to the width, and right-to-left text is aligned opposite. Line spacing is applied
 * only when it differs from the default, and hyphenation only when more than one line is allowed.
 */
package app.ui2;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {

    public final TextPaint paint;
    public CharSequence text;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public float spacingAdd;
    public float spacingMult;
    public int maxLines;
    public boolean rtl;
    public int hyphenationFrequency;
    public boolean includePadding;
    public TextUtils.TruncateAt ellipsize;

    /**
     * Creates an instance of the {@link TextLayoutBuilder} to build a {@link StaticLayout} object.
     *
     * @param text the text to render
     * @param paint the base paint used for the text
     * @param width the width for the text
     */
    public TextLayoutBuilder(CharSequence text,
                             TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // End defaults to the full text length, so the whole text is laid out unless a caller
        // shortens it.
        this.end = text.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        // Integer.MAX_VALUE means no line limit by default.
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL;
        this.includePadding = true;
        this.ellipsize = null;
    }

    public StaticLayout build() {
        if (text == null) {
            text = "";
        }

        // A negative width is clamped to 0 before it reaches TextUtils and StaticLayout.
        int finalWidth = Math.max(0, width);

        CharSequence finalText = text;
        // For a single line, the text is cut to fit the width using the chosen truncation mode
        // before layout.
        if (maxLines == 1) {
            finalText = TextUtils.ellipsize(
                    finalText,
                    paint,
                    finalWidth,
                    ellipsize);
        }

        // End is clamped because ellipsizing can shorten the text. A 20-character text cut to 10
        // characters with end 20 gives end 10.
        end = Math.min(finalText.length(), end);

        // Single-line right-to-left text is aligned to the opposite edge, and the stored alignment
        // is overwritten.
        if (rtl && maxLines == 1) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(finalText, 0, end, paint, finalWidth)
                .setAlignment(alignment)
                .setIncludePad(includePadding)
                .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }

        builder.setMaxLines(maxLines);

        // Line spacing is set only when it differs from the defaults of 0 added and 1.0
        // multiplier.
        if (spacingAdd != 0.0f || spacingMult != 1.0f) {
            builder.setLineSpacing(spacingAdd, spacingMult);
        }

        // Hyphenation frequency is applied only when more than one line is allowed.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }

        return builder.build();
    }

}
