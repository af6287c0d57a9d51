/*
 * Receives the final typeface, including the fallback when loading fails.
 */
package font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
