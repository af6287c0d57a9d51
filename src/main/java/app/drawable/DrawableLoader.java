package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource in the theme of the given context.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable of the given resource id, or null if it cannot be loaded. */
    public static Drawable load(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

}
