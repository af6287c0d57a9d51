package font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Passes font callback results to a FontCallback. A failure still delivers the typeface given at
 * construction, and setting cancelled stops both deliveries.
 */
public final class FontCallbackWrapper extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final FontCallback callback;

    public FontCallbackWrapper(FontCallback fontCallback, Typeface font) {
        this.typeface = font;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fromCache) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(font);
        }
    }
}
