/*
 * Adapts a ResourcesCompat font callback to a Material text-appearance callback. It records the
 * outcome on the shared TextAppearance before forwarding it, so later loadFont calls return the
 * stored font instead of fetching again.
 */
package font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Marking the load finished on failure leaves the fallback in font as the final result.
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font) {
        TextAppearance textAppearance = this.appearance;
        // The raw font is restyled with textStyle, and the styled copy is what gets stored and
        // forwarded with fromCache false.
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        this.callback.onFontRetrieved(textAppearance.font, false);
    }
}
