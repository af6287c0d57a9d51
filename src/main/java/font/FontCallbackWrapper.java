package font;

import android.graphics.Typeface;

import callbacks.AgeUtils;

/**
 * Passes AgeUtils results to a FontCallback. A failure still delivers the typeface given at
 * construction, and setting cancelled stops both deliveries.
 */
public final class FontCallbackWrapper extends AgeUtils {
    public boolean cancelled;
    public final Typeface typeface;
    public final FontCallback callback;

    public FontCallbackWrapper(FontCallback fontCallback, Typeface font) {
        this.typeface = font;
        this.callback = fontCallback;
    }

    @Override // callbacks.AgeUtils
    public final void onFailed(int reason) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(this.typeface);
        }
    }

    @Override // callbacks.AgeUtils
    public final void onFontLoaded(Typeface font, boolean fromCache) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(font);
        }
    }
}
