/*
 * Font callback that applies a retrieved typeface to one TextPaint using the owning appearance's
 * style, size and letter spacing, and then forwards the result to a delegate callback. Failures
 * are only forwarded, so the paint keeps whatever fallback typeface was applied before the fetch.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextAppearanceFontCallback delegate;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback ageUtils) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = ageUtils;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fromCache) {
        // The paint is updated before the delegate hears of it, so the delegate sees the paint
        // already in its new state.
        this.appearance.applyTypeface(this.context, this.paint, font);
        this.delegate.onFontRetrieved(font, fromCache);
    }
}
