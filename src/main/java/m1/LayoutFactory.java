/*
 * Turns a StaticLayoutArgs into a StaticLayout: create passes the common fields to the platform
 * builder, then adds each newer option only where the running platform version has its setter, and
 * builds.
 */
package m1;

import android.graphics.text.LineBreakConfig;
import android.os.Build;
import android.text.StaticLayout;

/** Builds text StaticLayouts with every option the platform version supports. */
public final class LayoutFactory {
    public StaticLayout create(StaticLayoutArgs args) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(args.text, args.start, args.end, args.paint, args.width)
                .setTextDirection(args.textDir)
                .setAlignment(args.alignment)
                .setMaxLines(args.maxLines)
                .setEllipsize(args.ellipsize)
                .setEllipsizedWidth(args.ellipsizedWidth)
                .setLineSpacing(args.lineSpacingExtra, args.lineSpacingMultiplier)
                .setIncludePad(args.includePadding)
                .setBreakStrategy(args.breakStrategy)
                .setHyphenationFrequency(args.hyphenationFrequency)
                .setIndents(args.leftIndents, args.rightIndents);
        // Justification mode needs API 26; on older versions the field is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(args.justificationMode);
        }
        // Fallback line spacing needs API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setUseLineSpacingFromFallbacks(args.useFallbackLineSpacing);
        }
        // Line break style and word style need API 33 and go in together through one
        // LineBreakConfig.
        if (Build.VERSION.SDK_INT >= 33) {
            builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(args.lineBreakStyle)
                    .setLineBreakWordStyle(args.lineBreakWordStyle).build());
        }
        return builder.build();
    }
}
