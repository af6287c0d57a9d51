package font;

import android.graphics.Typeface;

import com.bumptech.glide.c_2;

import callbacks.AgeUtils;

public final class TextAppearanceFontCallback extends c_2 {
    public final TextAppearance appearance;
    public final AgeUtils callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, AgeUtils callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override // com.bumptech.glide.c_2
    public final void Y(int reason) {
        // Marks loading as finished even on failure, so loadFont returns the resolved fallback
        // instead of retrying.
        this.appearance.fontLoaded = true;
        this.callback.onFailed(reason);
    }

    @Override // com.bumptech.glide.c_2
    public final void Z(Typeface font) {
        TextAppearance textAppearance = this.appearance;
        // Applies textStyle to the loaded font and caches it before the callback runs, so later
        // loadFont calls return it.
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        this.callback.onFontLoaded(textAppearance.font, false);
    }
}
