package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import callbacks.AgeUtils;

/**
 * Failures pass straight to the delegate, and the paint keeps whatever typeface was already
 * applied.
 */
public final class PaintFontCallback extends AgeUtils {
    public final TextAppearance appearance;
    public final Context context;
    public final AgeUtils delegate;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, AgeUtils ageUtils) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = ageUtils;
    }

    @Override // callbacks.AgeUtils
    public final void onFailed(int reason) {
        this.delegate.onFailed(reason);
    }

    @Override // callbacks.AgeUtils
    public final void onFontLoaded(Typeface font, boolean fromCache) {
        // The font is applied to the paint before the delegate is notified, so the delegate sees
        // the updated paint.
        this.appearance.applyTypeface(this.context, this.paint, font);
        this.delegate.onFontLoaded(font, fromCache);
    }
}
